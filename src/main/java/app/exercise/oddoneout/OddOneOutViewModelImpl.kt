/*
 * Runs an odd-one-out exercise screen: it holds the single chosen answer, turns the current
 * exercise, the selection and the evaluation result into card states, and sends the choice off for
 * evaluation. answerItems and exerciseIdIfFilled are derived by combining currentExercise with the
 * selection, and answerItems also with evaluation; both stay alive while the view is subscribed.
 * onEvaluationRequested expects a selection to exist, because it looks the answer up by that id.
 * It writes Empty and then each result into mutableEvaluation, which feeds back into answerItems.
 * selectAnswer only writes the selection while evaluation is not a Success.
 */
package app.exercise.oddoneout

import androidx.lifecycle.viewModelScope
import app.crashlytics.ExceptionRecorder
import app.dragdrop.PotentialAnswer
import app.exercise.api.SolutionEvaluator
import app.exercise.solution.ExerciseSolution
import app.exercise.subscriptions.BaseExerciseViewModel
import app.factory.exercise.AnswerState
import app.factory.exercise.AnswerItem
import app.factory.exercise.resolveCardState
import app.injection.AnswerData
import app.injection.LessonContent2
import app.injection.SingleChoiceAnswer
import app.model.Result
import retry.RetryController
import app.user.repository.UserRepository
import com.belriria.student.model.learning.exercise.OddOneOutExercise
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class OddOneOutViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    exerciseRepository: SolutionEvaluator,
    coroutineContext: CoroutineContext,
    private val retryController: RetryController,
) : BaseExerciseViewModel<OddOneOutExercise, LessonContent2>(
    crashlytics,
    userRepository,
    exerciseRepository,
    coroutineContext
), OddOneOutViewModel {

    /**
     * Null means nothing is chosen yet, so exerciseIdIfFilled stays null until the first
     * selectAnswer write lands.
     */
    private val _selectedAnswerId: MutableStateFlow<Long?> = MutableStateFlow(null)
    val selectedAnswerId: StateFlow<Long?> = _selectedAnswerId.asStateFlow()

    override val answerItems: StateFlow<List<AnswerItem>> =
        combine(currentExercise.filterNotNull(), selectedAnswerId, evaluation) { exercise, selectedId, resultLambda ->
            val lesson = resultLambda?.data
            // Every answer card is rebuilt whenever any input changes, and resolveCardState
            // decides each card's colour. Before evaluation the lesson is null and cards start
            // from DEFAULT_WHITE.
            exercise.potentialAnswers.map { answer ->
                AnswerItem(
                    state = resolveCardState(
                        answerId = answer.id,
                        selectedAnswerId = selectedId,
                        lessonContent = lesson,
                        defaultCardState = AnswerState.DEFAULT_WHITE
                    ),
                    answer = PotentialAnswer(answer.text, answer.id, false)
                )
            }
        }
            .stateIn(viewModelScope, whileViewSubscribed, emptyList())

    // Emits the exercise id once an answer has been selected
    override val exerciseIdIfFilled: StateFlow<Long?> =
        combine(currentExercise.filterNotNull(), selectedAnswerId.filterNotNull()) { exercise, _ -> exercise.id }
            .stateIn(viewModelScope, whileViewSubscribed, null)

    /**
     * Keeps only the latest evaluation collector so that repeated requests do not run in parallel.
     */
    private var evaluationJob: Job? = null

    /**
     * Each call replaces the previous collector on currentExercise. A later exercise emission re-runs
     * the lookup and evaluation for the current selection.
     */
    override fun onEvaluationRequested() {
        evaluationJob?.cancel()
        evaluationJob = viewModelScope.launch {
            // The answer is matched by the selection value read at the moment each exercise is
            // emitted. If no answer has that id, first throws.
            currentExercise.filterNotNull().map { exercise ->
                exercise.potentialAnswers.first { it.id == selectedAnswerId.value }
            }
                .flatMapLatest {
                    // The solution is built from currentExercise.value and lessonId.value at the
                    // time of the call, not from the value mapped above.
                    val exercise = currentExercise.value!!
                    val solution = ExerciseSolution(
                        lessonId = lessonId.value!!,
                        exerciseId = exercise.id,
                        sessionId = exercise.sessionId,
                        answers = listOf(SingleChoiceAnswer(-1, it.id))
                    )
                    exerciseRepository.evaluateExerciseWithSingleChoiceSolution(solution)
                }
                .map<AnswerData, Result<LessonContent2>> { Result.Success(it) }
                .onStart { emit(Result.Empty()) }
                .applyRetry(retry = retryController)
                .collect {
                    mutableEvaluation.value = it
                    if (it is Result.Success) {
                        // Only a Success clears the retry state under this key; failures leave it
                        // to applyRetry.
                        retryController.clearRetry("onEvaluationRequested")
                    }
                }
        }
    }

    override fun selectAnswer(answerId: Long) {
        // take(1) waits for the first non-Success value. If evaluation is currently Success, this
        // coroutine suspends until evaluation changes, and only then applies answerId.
        viewModelScope.launch {
            // The selection is applied only while the exercise is not successfully evaluated
            evaluation.filterNot { it is Result.Success }
                .take(1)
                .collectLatest {
                    _selectedAnswerId.value = answerId
                }
        }
    }
}
