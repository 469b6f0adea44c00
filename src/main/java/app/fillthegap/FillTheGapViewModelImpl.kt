/*
 * View model of a fill-the-gap exercise, built on an audio exercise base whose inherited
 * currentExercise, lessonId, mutableEvaluation and whileViewSubscribed it reads. Each loaded
 * exercise becomes one FillTheGapModel, shared through the model flow, and the solving text,
 * active gap and selected answers are all read from that instance. The answer options are derived
 * from the exercise's gap options and the current selections. Taps go back into the model, and an
 * evaluation request starts a long-lived collection that re-evaluates on every change and writes
 * per-gap correctness into the same model.
 */
package app.fillthegap

import androidx.lifecycle.viewModelScope
import app.audio.slowplayback.AudioPlayerController
import app.crashlytics.ExceptionRecorder
import app.exercise.api.SolutionEvaluator
import app.exercise.subscriptions.BaseExerciseWithAudioViewModel
import app.factory.exercise.AnswerItem
import app.factory.exercise.AnswerState
import app.injection.ExerciseWithGapsEvaluation
import app.model.ExerciseType
import app.model.Result
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.exercise.BaseFillTheGapExercise
import com.belriria.student.model.learning.exercise.YouTubeFillTheGapExercise
import fillthegap.model.ExerciseWithGapsSolution
import fillthegap.model.FillTheGapModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import retry.RetryController
import youtube.player2.PlayerController

class FillTheGapViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val fillTheGapModelFactory: GapTextFactory,
    exerciseRepository: SolutionEvaluator,
    coroutineContext: CoroutineContext,
    private val youTubePlayerViewModel: PlayerController,
    audioPlayerViewModel: AudioPlayerController,
    appSettingsRepository: AppSettingsRepository,
    private val retryController: RetryController
) : BaseExerciseWithAudioViewModel<BaseFillTheGapExercise, ExerciseWithGapsEvaluation>(
    crashlytics,
    userRepository,
    exerciseRepository,
    coroutineContext,
    audioPlayerViewModel,
    appSettingsRepository
), FillTheGapViewModel, PlayerController by youTubePlayerViewModel, AudioPlayerController by audioPlayerViewModel {

    /**
     * One model per loaded exercise, replayed to late collectors so gap selections and evaluation
     * results act on the same instance.
     */
    private val model: SharedFlow<FillTheGapModel> = currentExercise
        .filterNotNull()
        .map { fillTheGapModelFactory.createSolvingText(viewModelScope, it.sourceText, isAnswerCompleted = true) }
        .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

    /**
     * Started eagerly with an empty string, so the instructions are collected from the moment the
     * view model exists rather than only while the view subscribes.
     */
    override val displayText = currentExercise
        .filterNotNull()
        .map { it.instructions }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * flatMapLatest switches to the newest model's solving text when another exercise is loaded;
     * the state starts as null.
     */
    override val solvingText = model.flatMapLatest { it.solvingFieldText }
        .stateIn(viewModelScope, whileViewSubscribed, null)

    private val activeGapIndex = model.flatMapLatest { it.activeGapIndex }
        .stateIn(viewModelScope, whileViewSubscribed, null)

    /**
     * Starts as an empty map. exerciseIdIfFilled only compares its size with gapOptions.size, so
     * an exercise with 3 gaps needs 3 entries, and one whose gapOptions is empty counts as filled
     * at once.
     */
    private val selectedAnswerByGapIndex = model.flatMapLatest { it.selectedAnswerByGapIndex }
        .stateIn(viewModelScope, whileViewSubscribed, mapOf())

    override val answers = combine(currentExercise.filterNotNull(), selectedAnswerByGapIndex, activeGapIndex) { exercise, selectedAnswers, activeGapIndex ->
        // In shared exercises an option chosen for any gap is shown as a placeholder
        val isShared = exercise.type == ExerciseType.FILL_THE_GAP_SHARED_READING || exercise.type == ExerciseType.FILL_THE_GAP_SHARED_GRAMMAR
        // When no gap is active, or the active gap has no options, the list is empty.
        exercise.gapOptions[activeGapIndex]?.map { potentialAnswer ->
            val isSelected = if (isShared) selectedAnswers.containsValue(potentialAnswer) else potentialAnswer == selectedAnswers[activeGapIndex]

            // Example: in a shared exercise with selections {0=A, 1=B} and gap 2 active with
            // options A, B, C, items A and B are placeholders and C is default; in a non-shared
            // exercise only the option already chosen for gap 2 would be.
            AnswerItem(
                state = if (isSelected) AnswerState.PLACEHOLDER else AnswerState.DEFAULT,
                potentialAnswer,
                id = potentialAnswer.id
            )
        } ?: emptyList()
    }.stateIn(viewModelScope, whileViewSubscribed, listOf())

    /**
     * The exercise counts as filled only once every gap that has options has a selected answer;
     * with a missing gap the id stays null.
     */
    override val exerciseIdIfFilled = combine(currentExercise.filterNotNull(), selectedAnswerByGapIndex) { exercise, selectedAnswerByGapIndex ->
        if (selectedAnswerByGapIndex.size == exercise.gapOptions.size) exercise.id else null
    }.stateIn(viewModelScope, whileViewSubscribed, null)

    /**
     * The base handling runs first. Only a YouTube exercise that has a video calls setVideo; any
     * other exercise leaves the player's video unchanged.
     */
    override fun onExerciseLoaded(exercise: BaseFillTheGapExercise) {
        super.onExerciseLoaded(exercise)
        if (exercise is YouTubeFillTheGapExercise) {
            exercise.video?.let { youTubePlayerViewModel.setVideo(it) }
        }
    }

    /**
     * Launched because model.first() suspends until an exercise has produced a model; a tap made
     * before then waits instead of being dropped, and is lost only if the scope is cancelled.
     */
    override fun submitAnswer(item: AnswerItem) {
        viewModelScope.launch {
            // Placeholder items are already in use, so tapping them does nothing.
            if (item.state == AnswerState.DEFAULT) {
                model.first().onAnswerSelected(item.answer)
            }
        }
    }

    /**
     * Holds the running evaluation collection so that the next request can cancel it rather than
     * start a second one next to it.
     */
    private var evaluationJob: Job? = null

    override fun onEvaluationRequested() {
        // Cancelling first stops the earlier collection from writing its results into
        // mutableEvaluation alongside the new one.
        evaluationJob?.cancel()
        // Each request starts a fresh pipeline whose first emission is Result.Empty, so the
        // previous verdict is replaced before the new evaluation arrives.
        evaluationJob = viewModelScope.launch(coroutineContext) {
            // Playback is paused before evaluating unless the video is only cued.
            youTubePlayerViewModel.pauseUnlessCued()
            // Any change to lesson, exercise or selections builds a new solution; identical
            // solutions are evaluated once, and a newer one cancels the pending evaluation.
            val evaluation = combine(
                lessonId.filterNotNull(),
                currentExercise.filterNotNull(),
                selectedAnswerByGapIndex
            ) { id, exercise, selectedAnswers ->
                ExerciseWithGapsSolution(id, exercise.id, exercise.sessionId, selectedAnswers)
            }
                .distinctUntilChanged()
                .flatMapLatest { exerciseRepository.evaluateExerciseWithGapsSolution(it) }
                .map<ExerciseWithGapsEvaluation, Result<ExerciseWithGapsEvaluation>> { Result.Success(it) }
                .onStart { emit(Result.Empty()) }
            // This collection keeps running after the first result, so later selection changes are
            // evaluated again while the launch is active.
            applyRetry(evaluation, retryController).collect { result ->
                mutableEvaluation.value = result
                // Only a success marks gaps; Empty and any other result just update
                // mutableEvaluation. Answer ids are used as gap indices, so answers with ids 0 and
                // 2 marked true and false give {0=true, 2=false}, and gaps missing from the list
                // get no entry.
                if (result is Result.Success) {
                    // A success clears the retry state, so a later failure starts its retries from
                    // scratch.
                    retryController.clearRetry("onEvaluationRequested")
                    // If several results share a gap index, the last one wins.
                    val correctnessByGapIndex = result.data.answers.orEmpty().associate { it.id to it.isCorrect }
                    // The same shared model instance receives the results, so the gaps shown on
                    // screen are marked.
                    model.first().setResultByGapIndex(correctnessByGapIndex)
                }
            }
        }
    }

    override suspend fun getAudio(): Audio? {
        // Suspends until an exercise is loaded and returns null when that exercise has no audio.
        return currentExercise.filterNotNull().first().audio
    }

}
