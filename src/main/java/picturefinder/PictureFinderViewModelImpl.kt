/*
 * Runs a picture-finder exercise in which the learner taps one point for each question, and the
 * whole set is then sent for evaluation. The shared state is the active question index together
 * with a map from question id to the tapped Coordinate. selectPicture writes the point for the
 * active question. resetSelection either moves the index forward or, once every question has a
 * point, starts evaluation. exerciseIdIfFilled and state are derived from that map and index and
 * from the base class's currentExercise. onEvaluationRequested turns the lesson id, exercise and
 * points into one solution request and publishes the results to the base evaluation flow, and
 * pictureItems reads the evaluated options back out of the successful results.
 */
package picturefinder

import androidx.lifecycle.viewModelScope
import app.exercise.api.SolutionEvaluator
import com.belriria.student.model.learning.exercise.PictureFinderExercise
import app.crashlytics.ExceptionRecorder
import app.dragdrop.PotentialAnswer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model.Coordinate
import app.model.Result
import retry.RetryController
import app.exercise.subscriptions.BaseExerciseViewModel
import app.picturefinder.PictureFinderViewModel
import app.picturefinder.EvaluatedGraphicalOption
import app.picturefinder.ExerciseWithCoordinatesEvaluation
import app.picturefinder.ExerciseWithCoordinatesSolution
import app.user.repository.UserRepository
import kotlin.coroutines.CoroutineContext

class PictureFinderViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    exerciseRepository: SolutionEvaluator,
    coroutineContext: CoroutineContext,
    private val retryController: RetryController,
) : BaseExerciseViewModel<PictureFinderExercise, ExerciseWithCoordinatesEvaluation>(
    crashlytics,
    userRepository,
    exerciseRepository,
    coroutineContext
),
    PictureFinderViewModel {

    /**
     * Starts at 0, the first question; only resetSelection changes it, and always by exactly one.
     */
    private val _activeQuestionIndex = MutableStateFlow(0)
    val activeQuestionIndex: StateFlow<Int> = _activeQuestionIndex.asStateFlow()
    /**
     * Keyed by question id, so tapping again for the same question replaces its point, and the
     * map's size is the number of answered questions.
     */
    private val _selectedPointsByQuestionId = MutableStateFlow<Map<Long, Coordinate>>(emptyMap())
    val selectedPointsByQuestionId: StateFlow<Map<Long, Coordinate>> = _selectedPointsByQuestionId.asStateFlow()
    /**
     * Never changes, so the check button stays hidden; evaluation starts from jumpToNextExpression
     * instead.
     */
    override val showCheckButton: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

    // Holds the exercise id only once every question has a selected point.
    override val exerciseIdIfFilled: StateFlow<Long?> =
        combine(currentExercise.filterNotNull(), selectedPointsByQuestionId) { exercise, selectedPoints ->
            if (exercise.questions.size == selectedPoints.size) {
                // For example, with 4 questions and 4 stored points this emits the exercise id;
                // with 4 questions and 3 points it emits null.
                return@combine exercise.id
            }
            return@combine null
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Only successful evaluations feed this list; Empty and other results are filtered out, so the
     * list starts empty and the last successful list stays until a new success arrives.
     */
    override val pictureItems: StateFlow<List<EvaluatedGraphicalOption>> =
        evaluation.filterIsInstance<Result.Success<ExerciseWithCoordinatesEvaluation>>()
            .map { evaluation -> evaluation.data.evaluatedGraphicalOptions }
            .stateIn(
                viewModelScope,
                whileViewSubscribed,
                emptyList()
            )

    override fun selectPicture(point: Coordinate) {
        // The point is stored only after the exercise and the index have been read, so a tap made
        // before any exercise arrives waits until one does.
        viewModelScope.launch {
            // The question id comes from the active index, so a tap overwrites the point for that
            // question; an index past the last question throws here.
            val id = currentExercise.filterNotNull().first().questions[activeQuestionIndex.first()].id
            // Adding a pair whose key already exists replaces that entry, so the map never holds
            // two points for one question.
            _selectedPointsByQuestionId.update { it + mapOf(id to point) }
        }
    }

    override fun onEvaluationRequested() {
        // Runs in the injected coroutineContext rather than the scope's default dispatcher, so the
        // evaluation request can be moved off the main thread or replaced in tests.
        viewModelScope.launch(coroutineContext) {
            // Waits until both a lesson id and an exercise are available, then builds one solution
            // from the points held at that moment.
            combine(
                lessonId.filterNotNull(),
                currentExercise.filterNotNull(),
                selectedPointsByQuestionId.filterNotNull()
            ) { id, exercise, points ->
                return@combine ExerciseWithCoordinatesSolution(
                    lessonId = id,
                    exerciseId = exercise.id,
                    sessionId = exercise.sessionId,
                    solutions = points
                )
            }.take(1).let { request ->
                flow {
                    // Emitting Empty first clears any earlier result, so observers see a pending
                    // state before the repository answers.
                    emit(Result.Empty<ExerciseWithCoordinatesEvaluation>())
                    // After take(1) the request flow holds a single solution, so flatMapLatest
                    // calls the repository only once.
                    emitAll(
                        request.flatMapLatest { solution ->
                            exerciseRepository.evaluateExerciseWithCoordinatesSolution(solution)
                        }.map {
                            // Widened to Result so that these successes share a type with the
                            // Empty emitted before them.
                            Result.Success(it) as Result<ExerciseWithCoordinatesEvaluation>
                        }
                    )
                }.applyRetry(retryController)
                    .collect {
                        // Writes the base class's evaluation holder, which pictureItems reads.
                        mutableEvaluation.value = it
                        // Retry state is cleared only after a success, so a failed attempt stays
                        // retryable through retryController.
                        if (it is Result.Success) retryController.clearRetry("onEvaluationRequested")
                    }
            }
        }
    }

    // Moves to the next question, or evaluates once every question has a selected point.
    override fun resetSelection() {
        // Reads the points and the exercise once each, so a tap that lands while this runs may not
        // be counted in the comparison.
        viewModelScope.launch {
            // Compares counts of answered points and questions, so with 3 questions and 2 points
            // the index advances; with 3 and 3 it evaluates.
            if (selectedPointsByQuestionId.first().size != currentExercise.filterNotNull().first().questions.size) {
                // The index is never bounded here, so advancing after the last question leaves
                // activePotentialAnswer indexing past the list.
                _activeQuestionIndex.update { it.plus(1) }
            } else {
                // Starts its own coroutine, so this branch finishes before the evaluation request
                // is sent.
                onEvaluationRequested()
            }
        }
    }

    /**
     * Eagerly started, so the answer for index 0 is computed as soon as an exercise arrives,
     * before any view subscribes.
     */
    override val state: StateFlow<PotentialAnswer?> =
        combine(currentExercise.filterNotNull(), activeQuestionIndex) { exercise, activeIndex ->
            exercise.questions[activeIndex]
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
