/*
 * Holds the state shared by exercise view models, driven by the lesson id and exercise pair that
 * submitExerciseAnswer stores. Until the first submission, lessonId and currentExercise stay null;
 * after it, both follow each new pair, and onExerciseLoaded runs for each new exercise. Subclasses
 * write evaluation results through mutableEvaluation, while callers read evaluation and
 * showCheckButton. validateExercise forwards to the onEvaluationRequested hook, which does nothing
 * unless a subclass overrides it. applyRetry attaches ProcessErrorsBlock to a result flow, which
 * turns errors into pending results and wires retry counting back to validateExercise.
 */
package app.exercise.subscriptions

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.exercise.api.SolutionEvaluator
import app.injection.LessonContent2
import app.model.Result
import app.user.repository.UserRepository
import com.belriria.student.model.learning.exercise.Exercise
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import retry.RetryController

abstract class BaseExerciseViewModelImpl<T : Exercise, E : LessonContent2>(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    val exerciseRepository: SolutionEvaluator,
    val coroutineContext: CoroutineContext
) : BaseViewModelImpl(crashlytics, userRepository), ExerciseViewModel<T, E> {

    /**
     * Submitting a pair equal to the current one emits nothing, because MutableStateFlow skips
     * equal values.
     */
    private val arguments = MutableStateFlow<Pair<Long, T>?>(null)
    private val firstArguments = arguments.filterNotNull()

    val lessonId: StateFlow<Long?> = firstArguments
        .lessonIdFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Collected eagerly, so onExerciseLoaded runs as soon as a pair is stored, even if nothing
     * observes the flow yet.
     */
    final override val currentExercise: StateFlow<T?> = firstArguments
        .exerciseFlow()
        .onEach { onExerciseLoaded(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    private val _evaluation = MutableStateFlow<Result<E>?>(null)
    val mutableEvaluation: MutableStateFlow<Result<E>?> get() = _evaluation
    final override val evaluation: StateFlow<Result<E>?> = _evaluation.asStateFlow()

    private val _exerciseIdIfFilled = MutableStateFlow<Long?>(null)
    open val exerciseIdIfFilled: StateFlow<Long?> = _exerciseIdIfFilled.asStateFlow()
    /**
     * A getter, so an override of exerciseIdIfFilled in a subclass is what callers see here.
     */
    override val currentExerciseId: StateFlow<Long?> get() = exerciseIdIfFilled

    /**
     * Starts true; for example, null or Pending gives true and only Success gives false.
     */
    override val showCheckButton: StateFlow<Boolean> = evaluation
        .withDelayToBeReady()
        .stateIn(viewModelScope, whileViewSubscribed, true)

    open fun onExerciseLoaded(exercise: T) = Unit

    override fun setCurrentExerciseId(id: Long?) = Unit

    override fun validateExercise() = onEvaluationRequested()
    open fun onEvaluationRequested() = Unit

    // Exercises that are not of this view model's type are ignored.
    final override fun submitExerciseAnswer(lessonId: Long, exercise: Exercise?) {
        (exercise as? T)?.let { arguments.value = lessonId to it }
    }

    /**
     * The flow is cast to Result<Exercise> because ProcessErrorsBlock only works on that type,
     * then cast back to the caller's result type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R : Any> Flow<Result<R>>.applyRetry(
        retry: RetryController
    ): Flow<Result<R>> = (this as Flow<Result<Exercise>>).processErrors(
        ProcessErrorsBlock(retry, this@BaseExerciseViewModelImpl, null)
    ) as Flow<Result<R>>

    /**
     * Without the JvmName, this function and the extension above compile to the same JVM signature
     * and clash.
     */
    @JvmName("applyRetryTo")
    fun <R : Any> applyRetry(flow: Flow<Result<R>>, retryController: RetryController) = flow.applyRetry(retryController)
}

private fun <T : Exercise> Flow<Pair<Long, T>>.lessonIdFlow(): Flow<Long> = object : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        this@lessonIdFlow.collect { collector.emit(it.first) }
    }
}

private fun <T : Exercise> Flow<Pair<Long, T>>.exerciseFlow(): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@exerciseFlow.collect { collector.emit(it.second) }
    }
}

/**
 * Emits a value for every upstream value, including null.
 */
private fun <E : LessonContent2> Flow<Result<E>?>.withDelayToBeReady(): Flow<Boolean> = object : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        this@withDelayToBeReady.collect {
            collector.emit(it !is Result.Success)
        }
    }
}
