/*
 * Runs a single-choice exercise where the learner names what a picture shows, turning the current
 * exercise and the chosen answer into screen state and sending that answer for evaluation.
 * currentExercise feeds the flash card, title, answer list and the expression set in init.
 * selectedAnswerId is written by selectAnswer and read by answerItems, exerciseIdIfFilled and
 * onEvaluationRequested. Audio calls are forwarded to the player controller, and playback button
 * clicks go through the slow playback host that init attaches. Evaluation results land in
 * mutableEvaluation, which also blocks any further answer selection once it holds a value.
 */
package imagedescriptor

import androidx.lifecycle.viewModelScope
import app.audio.slowplayback.AudioPlayer
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerHost
import app.crashlytics.ExceptionRecorder
import app.di.expression.ExpressionViewModel
import app.dragdrop.PotentialAnswer
import app.exercise.api.SolutionEvaluator
import app.exercise.solution.ExerciseSolution
import app.exercise.subscriptions.BaseExerciseWithAudioViewModel
import app.factory.exercise.AnswerItem
import app.factory.exercise.AnswerState
import app.factory.exercise.AnswerStateResolver
import app.injection.AnswerData
import app.injection.SingleChoiceAnswer
import app.model.ExerciseType
import app.model.Result
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.exercise.ImageDescriptorExercise
import flashcard.FlashCardModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import retry.RetryController
import kotlin.coroutines.CoroutineContext

/**
 * Audio controller and expression behaviour come from delegation, yet the audio members are also
 * overridden below, so those explicit forwards are what callers reach.
 */
class ImageDescriptorViewModelImpl<E : ImageDescriptorExercise>(
    crashlytics: ExceptionRecorder, userRepository: UserRepository,
    exerciseRepository: SolutionEvaluator, coroutineContext: CoroutineContext,
    private val audioPlayerViewModel: AudioPlayerController,
    expressionViewModel: app.di.expression.ExpressionViewModel,
    appSettingsRepository: AppSettingsRepository,
    private val slowAudioPlaybackStrategy: AudioPlayerHost,
    private val retryController: RetryController,
) : BaseExerciseWithAudioViewModel<E, AnswerData>(
    crashlytics, userRepository, exerciseRepository,
    coroutineContext,
    audioPlayerViewModel,
    appSettingsRepository,
), ImageDescriptorViewModel<E>, AudioPlayerController by audioPlayerViewModel,
    ExpressionViewModel by expressionViewModel {

    /**
     * A read-only flow created at false with no writer, so isPlayingFlow always reports false.
     */
    private val showSeekbarForPlayer = MutableStateFlow(false).asStateFlow()

    /**
     * Null until the learner picks an answer, so readers that filter out nulls wait for the first
     * pick.
     */
    private val _selectedAnswerId = MutableStateFlow<Long?>(null)
    val selectedAnswerId = _selectedAnswerId.asStateFlow()

    /**
     * Stays null until both the exercise and the expression are non-null. The second argument is
     * true only for the two picture types, and the translation is hidden only for the translate
     * type, so WHAT_IS_ON_THE_PICTURE_TRANSLATE gives true and showExpressionTranslation false.
     */
    override val imageOptions: StateFlow<FlashCardModel?> =
        currentExercise.filterNotNull().combine(expression.filterNotNull()) { exercise, expr ->
            FlashCardModel(
                expression = expr,
                if (exercise.type in listOf(
                        ExerciseType.WHAT_IS_ON_THE_PICTURE,
                        ExerciseType.WHAT_IS_ON_THE_PICTURE_TRANSLATE
                    )
                ) {
                    true
                } else {
                    false
                }, showPlayButton = false,
                showExpressionTranslation = exercise.type != ExerciseType.WHAT_IS_ON_THE_PICTURE_TRANSLATE
            )
        }.stateIn(viewModelScope, whileViewSubscribed, null)

    /**
     * Emits the exercise id once an answer exists, so a non-null value means the answer has been
     * filled in.
     */
    override val exerciseIdIfFilled = combine(
        currentExercise.filterNotNull(),
        selectedAnswerId.filterNotNull()
    ) { exercise, _ ->
        exercise.id
    }.stateIn(
        viewModelScope, whileViewSubscribed, initialValue = null
    )

    /**
     * Unlike exerciseIdIfFilled, the selected id is not filtered, so the list appears before any
     * pick. Selection and correctness reach the card only through the resolved state, which falls
     * back to DEFAULT_WHITE, and isSelected is always false. An exercise without potential answers
     * yields an empty list.
     */
    override val answerItems = combine(
        currentExercise.filterNotNull(), selectedAnswerId, evaluation
    ) { exercise, selectedAnswer, answerState ->
        exercise.potentialAnswers?.map { potentialAnswer ->
            AnswerItem(
                state = AnswerStateResolver.resolveCardState(
                    potentialAnswerId = potentialAnswer.id,
                    selectedId = selectedAnswer,
                    answerData = answerState?.data,
                    defaultState = AnswerState.DEFAULT_WHITE
                ),
                answer = PotentialAnswer(
                    text = potentialAnswer.text,
                    id = potentialAnswer.id,
                    isSelected = false,
                )
            )
        } ?: emptyList()
    }.stateIn(
        viewModelScope, whileViewSubscribed, initialValue = emptyList()
    )

    /**
     * Holds an empty string until the first exercise arrives.
     */
    override val title: StateFlow<String> = currentExercise
        .filterNotNull()
        .map { it.instructions }
        .stateIn(
            viewModelScope,
            whileViewSubscribed,
            ""
        )


    init {
        // Attached here so the host is ready before any playback button click.
        slowAudioPlaybackStrategy.attach(viewModelScope, audioPlayerViewModel)
        viewModelScope.launch {
            currentExercise.filterNotNull().collect {
                setExpression(it.expression)
                // For the translate type the expression replaces the translation, matching the
                // hidden translation on its flash card.
                if (it.type == ExerciseType.WHAT_IS_ON_THE_PICTURE_TRANSLATE) {
                    enableReplaceTranslationWithExpression()
                }
            }
        }
    }

    override val isPlayingFlow get() = showSeekbarForPlayer
    override val playbackInProgressFlow get() = audioPlayerViewModel.playbackInProgressFlow
    override val mutedFlow get() = audioPlayerViewModel.mutedFlow
    override val playerState get() = audioPlayerViewModel.playerState

    override fun release() {
        audioPlayerViewModel.release()
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        audioPlayerViewModel.setAutoPlay(autoPlay)
    }

    override fun play() {
        audioPlayerViewModel.play()
    }

    override fun setMuted(muted: Boolean) {
        audioPlayerViewModel.setMuted(muted)
    }

    override fun playAudio(audio: Audio) {
        audioPlayerViewModel.playAudio(audio)
    }

    override fun queueAudio(audio: Audio, autoPlay: Boolean) {
        audioPlayerViewModel.queueAudio(audio, autoPlay)
    }

    override fun pausePlayback() {
        audioPlayerViewModel.pausePlayback()
    }

    override fun setAudioPlayer(audioPlayer: AudioPlayer) {
        audioPlayerViewModel.setAudioPlayer(audioPlayer)
    }

    override fun seekToPosition(position: Int) {
        audioPlayerViewModel.seekToPosition(position)
    }

    /**
     * Any value in the evaluation, including the Result.Empty sent when evaluation starts, locks
     * the answer from the moment it is requested.
     */
    override fun selectAnswer(answerId: Long) {
        if (mutableEvaluation.value == null) {
            _selectedAnswerId.value = answerId
        }
    }

    /**
     * Suspends until an exercise that is not the translate type arrives, so on a translate
     * exercise it keeps waiting for a later one. It returns null when that expression has no
     * audio.
     */
    override suspend fun getAudio(): Audio? {
        return currentExercise.filterNotNull()
            .filter { it.type != ExerciseType.WHAT_IS_ON_THE_PICTURE_TRANSLATE }
            .map {
                it.expression.audio
            }.first()
    }

    override fun onPlaybackButtonClicked() {
        // Launched so the caller is not blocked while getAudio waits; a null audio loads nothing.
        viewModelScope.launch {
            getAudio()?.let {
                slowAudioPlaybackStrategy.loadAudio(it)
            }
        }
    }

    /**
     * Waits until the lesson, exercise and answer are all non-null, then builds one solution whose
     * single answer carries the selected id; take(1) ends the flow after that first solution.
     */
    override fun onEvaluationRequested() {
        val solution = combine(
            lessonId.filterNotNull(),
            currentExercise.filterNotNull(),
            selectedAnswerId.filterNotNull(),
        ) { lessonId: Long, exercise: E, answerId: Long ->
            ExerciseSolution(
                lessonId = lessonId, exerciseId = exercise.id,
                sessionId = exercise.sessionId, answers = listOf(
                    SingleChoiceAnswer(
                        questionId = -1L, selectedAnswerId = answerId
                    )
                )
            )
        }.take(1)
        viewModelScope.launch(coroutineContext) {
            // The solution is taken once per request, so a later exercise or answer is not
            // evaluated by this request's collector.
            val evaluationState = solution.flatMapLatest {
                // Each evaluated AnswerData is wrapped in Result.Success so it shares a type with
                // Result.Empty.
                exerciseRepository::evaluateExerciseWithSingleChoiceSolution.invoke(it).map<AnswerData, Result<AnswerData>> { data -> Result.Success(data) }
            }
            applyRetry(
                flow {
                    // Sent first so mutableEvaluation is non-null at once, which stops
                    // selectAnswer before the result arrives.
                    emit(Result.Empty())
                    emitAll(evaluationState)
                }, retryController
            ).collect {
                mutableEvaluation.value = it
                if (it is Result.Success) {
                    // A successful result clears the retry entry named after this method.
                    retryController.clearRetry("onEvaluationRequested")
                }
            }
        }
    }
}
