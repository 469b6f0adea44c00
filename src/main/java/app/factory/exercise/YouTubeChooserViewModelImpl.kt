/*
 * View model for a single-choice exercise shown alongside a video, built on a base class that
 * supplies the current exercise, lesson id and evaluation state. The selected answer id lives in
 * its own state flow, and answer cards are rebuilt from it, the exercise and the evaluation.
 * Validation pauses the player, turns the selection into a solution, submits it once and writes
 * every result into the shared evaluation state. Player calls not overridden here are delegated to
 * the injected player controller.
 */
package app.factory.exercise

import androidx.lifecycle.viewModelScope
import app.crashlytics.ExceptionRecorder
import app.dragdrop.PotentialAnswer
import app.exercise.api.SolutionEvaluator
import app.exercise.solution.ExerciseSolution
import app.exercise.subscriptions.BaseExerciseViewModel
import app.injection.AnswerData
import app.injection.SingleChoiceAnswer
import app.model.Result
import app.user.repository.UserRepository
import com.belriria.student.model.learning.exercise.YouTubeChooserExercise
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import retry.RetryController
import youtube.player2.PlayerController
import kotlin.coroutines.CoroutineContext

class YouTubeChooserViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    exerciseRepository: SolutionEvaluator,
    coroutineContext: CoroutineContext,
    private val youTubePlayerViewModel: PlayerController,
    private val retryController: RetryController,
) : BaseExerciseViewModel<YouTubeChooserExercise, AnswerData>(
    crashlytics = crashlytics,
    userRepository = userRepository,
    exerciseRepository = exerciseRepository,
    coroutineContext = coroutineContext
), YouTubeChooserViewModel, PlayerController by youTubePlayerViewModel {

    /**
     * Null means nothing has been selected yet; only selectAnswer writes it, and a new selection
     * replaces the old one.
     */
    private val _selectedAnswerId = MutableStateFlow<Long?>(null)
    val selectedAnswerId: StateFlow<Long?> = _selectedAnswerId.asStateFlow()

    /**
     * Recomputes whenever the exercise, the selection or the evaluation emits, and stays an empty
     * list until an exercise is present. For three answers with id 2 selected and no evaluation,
     * it yields three cards whose states come from the resolver, with PLACED passed as its last
     * argument.
     */
    override val answers: StateFlow<List<AnswerItem>> = combine(
        currentExercise.filterNotNull(),
        selectedAnswerId,
        evaluation
    ) { exercise, selectedId, evaluation ->

        exercise.potentialAnswers.map { answer ->
            AnswerItem(
                state = AnswerStateResolver.resolveCardState(
                    answer.id,
                    selectedId,
                    evaluation?.data,
                    AnswerState.PLACED,
                ),
                answer = PotentialAnswer(answer.text, answer.id, false)
            )
        }
    }.stateIn(viewModelScope, whileViewSubscribed, emptyList())


    // Emits the current exercise's id only once an answer has been selected.
    override val exerciseIdIfFilled: StateFlow<Long?> = selectedAnswerId
        .filterNotNull()
        .map { currentExercise.value?.id }
        .stateIn(viewModelScope, whileViewSubscribed, null)

    /**
     * Base handling runs first, then the exercise's video is handed to the player.
     */
    override fun onExerciseLoaded(exercise: YouTubeChooserExercise) {
        super.onExerciseLoaded(exercise)

        with(youTubePlayerViewModel) {
            setVideo(exercise.video)
        }
    }

    override fun selectAnswer(answerId: Long) {
        // The answer is locked once an evaluation exists.
        if (mutableEvaluation.value == null) {
            _selectedAnswerId.value = answerId
        }
    }

    /**
     * The player is paused before submission unless it is cued.
     */
    override fun validateExercise() {
        youTubePlayerViewModel.pauseUnlessCued()
        viewModelScope.launch(coroutineContext) {
            // Each flow is filtered for non-null values, so the solution waits until an answer, a
            // lesson id and an exercise all exist. The single answer uses -1 as its question id.
            val solution = combine(
                selectedAnswerId.filterNotNull(),
                lessonId.filterNotNull(),
                currentExercise.filterNotNull()
            ) { answerId, lessonId, exercise ->
                ExerciseSolution(
                    lessonId = lessonId,
                    exerciseId = exercise.id,
                    sessionId = exercise.sessionId,
                    answers = listOf(
                        SingleChoiceAnswer(
                            questionId = -1,
                            selectedAnswerId = answerId
                        )
                    )
                )
            }

            // take(1) submits only the first complete solution, so a later change of selection
            // does not send again. onStart emits Empty first, resetting the evaluation before the
            // result arrives, and the whole flow is wrapped in the retry controller.
            val evaluationFlow = solution
                .take(1)
                .flatMapLatest { exerciseRepository.evaluateExerciseWithSingleChoiceSolution(it) }
                .map<AnswerData, Result<AnswerData>> { Result.Success(it) }
                .onStart { emit(Result.Empty()) }
                .applyRetry(retryController)

            evaluationFlow.collect {
                mutableEvaluation.value = it

                if (it is Result.Success) {
                    // The retry entry under this key is cleared only after a successful
                    // evaluation.
                    retryController.clearRetry("onEvaluationRequested")
                }
            }
        }
    }
}
