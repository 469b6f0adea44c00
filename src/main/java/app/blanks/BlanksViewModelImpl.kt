/*
 * Runs a fill-in-the-blanks exercise. Each loaded exercise's source text becomes a gap-text model,
 * and the model's text, active gap and chosen answers are exposed as state flows. Typed input is
 * trimmed and written into the active gap. An evaluation request takes one snapshot of lesson id,
 * exercise and answers, sends it to the evaluator with retry, and marks each gap right or wrong on
 * the model. Audio playback and text input calls are delegated to the injected controllers.
 */
package app.blanks

import androidx.lifecycle.viewModelScope
import app.action.ActionFlowFactory
import app.audio.slowplayback.AudioPlayerController
import app.crashlytics.ExceptionRecorder
import app.dragdrop.PotentialAnswer
import app.exercise.api.SolutionEvaluator
import app.exercise.subscriptions.BaseExerciseWithAudioViewModel
import app.fillthegap.GapTextFactory
import app.imeaction.TextInputViewModel
import app.injection.ExerciseWithGapsEvaluation
import app.keyboard.KeyboardState
import app.model.Result
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.exercise.BlanksExercise
import fillthegap.model.ExerciseWithGapsSolution
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import retry.RetryController

class BlanksViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val fillTheGapModelFactory: GapTextFactory,
    exerciseRepository: SolutionEvaluator,
    coroutineContext: CoroutineContext,
    audioPlayerViewModel: AudioPlayerController,
    appSettingsRepository: AppSettingsRepository,
    private val userInputViewModel: TextInputViewModel,
    private val retryController: RetryController
) : BaseExerciseWithAudioViewModel<BlanksExercise, ExerciseWithGapsEvaluation>(
    crashlytics,
    userRepository,
    exerciseRepository,
    coroutineContext,
    audioPlayerViewModel,
    appSettingsRepository
), BlanksViewModel, AudioPlayerController by audioPlayerViewModel, TextInputViewModel by userInputViewModel {
    /**
     * Each non-null exercise builds a new model. Eager sharing with replay 1 keeps the latest
     * model available, so the model.first() calls in the handlers get it at once instead of
     * waiting for a new exercise.
     */
    private val model = currentExercise.filterNotNull().map {
        fillTheGapModelFactory.createSolvingText(
            scope = viewModelScope,
            text = it.sourceText,
            isAnswerCompleted = false
        )
    }.shareIn(
        viewModelScope,
        SharingStarted.Eagerly,
        replay = 1
    )

    override val solvingFieldText: StateFlow<CharSequence?> =
        model.flatMapLatest { it.solvingFieldText }.stateIn(
            viewModelScope, whileViewSubscribed,
            null
        )

    override val activeGapIndex: StateFlow<Long?> =
        model.flatMapLatest { it.activeGapIndex }.stateIn(
            viewModelScope, whileViewSubscribed,
            null
        )
    
    override val actions = ActionFlowFactory.create<BlanksAction>(this)

    /**
     * The check button shows only when no gap is active and the evaluation is not a success. For
     * example, once an evaluation succeeds the button stays hidden even after the active gap is
     * cleared.
     */
    override val showCheckButton = combine(activeGapIndex, evaluation) { activeGapIndex, evaluation ->
        activeGapIndex == null && evaluation !is Result.Success
    }.stateIn(
        viewModelScope, whileViewSubscribed,
        false
    )
    
    internal val selectedAnswerByGapIndex = model.flatMapLatest { it.selectedAnswerByGapIndex }.stateIn(
        viewModelScope, whileViewSubscribed,
        mapOf()
    )
    
    /**
     * This is true when the number of answered gaps equals the model's gap count. With 3 gaps and
     * 3 answers it is true, and with 3 gaps and 2 answers it is false. A model with no gaps and an
     * empty map also counts as filled.
     */
    private val filled = combine(model.map { it.gapsCount }, selectedAnswerByGapIndex.map { it.size }) { gapsCount, selectedAnswerSize ->
        gapsCount == selectedAnswerSize
    }
    
    // Id of the current exercise once every gap has an answer, otherwise null.
    override val exerciseIdIfFilled: StateFlow<Long?> = filled.map { filled ->
        currentExercise.first()?.id?.takeIf { filled }
    }.stateIn(viewModelScope, whileViewSubscribed, null)
    
    init {
        viewModelScope.launch { 
            // HideKeyboard is emitted for every true value, not only when the value changes from
            // false to true. Replacing an answer in a full set can emit it again.
            filled.filter { it }.collect {
                actions.emit(BlanksAction.HideKeyboard)  
            }
        }
        
        viewModelScope.launch {
            // When the active gap changes, the input field is prefilled with that gap's current
            // answer text. A null index or an unanswered gap empties the field. The answer map is
            // read as its current snapshot.
            activeGapIndex.map { index -> selectedAnswerByGapIndex.value[index]?.text }.collect {
                inputText.value = it
            }
        }
    }
    
    override fun onExerciseLoaded(exercise: BlanksExercise) {
        super.onExerciseLoaded(exercise)
        userInputViewModel.setTargetLanguage(exercise.targetLanguage, false)
    }
    
    override fun onEvaluationRequested() {
        viewModelScope.launch(coroutineContext) {
            // take(1) sends a single snapshot of the answers for each request, so later answer
            // changes never resend it. onStart emits Empty first, so observers see a pending state
            // before the result arrives.
            combine(
                lessonId.filterNotNull(),
                currentExercise.filterNotNull(),
                selectedAnswerByGapIndex
            ) { lessonId, exercise, selectedAnswersByIndex ->
                ExerciseWithGapsSolution(lessonId, exercise.id, exercise.sessionId, selectedAnswersByIndex)
            }
                .take(1)
                .flatMapLatest { exerciseRepository.evaluateExerciseWithGapsSolution(it) }
                .map { Result.Success(it) }
                .onStart<Result<ExerciseWithGapsEvaluation>> { emit(Result.Empty()) }
                .applyRetry(retryController)
                .collect {
                    mutableEvaluation.value = it

                    if (it is Result.Success) {
                        retryController.clearRetry("onEvaluationRequested")
                        // Answers are mapped from id to correctness. A null answer list gives an
                        // empty map, and if an id appears twice the later entry wins.
                        val correctByIndex = it.data.answers.orEmpty().associate { it.id to it.isCorrect }
                        model.first().setResultByGapIndex(correctByIndex)
                    }
                }
        }
    }

    /**
     * This suspends until a non-null exercise has loaded.
     */
    override suspend fun getAudio(): Audio? = currentExercise.filterNotNull().first().audio

    override fun onSubmitClicked() = onSubmitButtonClicked()

    override fun onSubmitButtonClicked() {
        viewModelScope.launch {
            // Null, empty or whitespace-only input ends the call with no change, and input like "
            // cat " becomes "cat".
            val userInput = inputText.first()?.trim()?.takeIf { it.isNotEmpty() } ?: return@launch
            // The typed text is given to the model as an answer with the fixed id -1L.
            model.first().onAnswerSelected(
                PotentialAnswer(
                    text = userInput,
                    id = -1L,
                    false
                ),
            )
            onClear()
        }
    }

    override fun onKeyboardVisibilityChanged(keyboardState: KeyboardState) {
        viewModelScope.launch {
            userInputViewModel.setLanguage(keyboardState)
            // Closing the keyboard clears the active gap. With no gap active, the check button can
            // show again unless the evaluation has already succeeded.
            if (keyboardState == KeyboardState.CLOSED) {
                model.first().clearActiveGap()
            }
        }
    }
}
