/*
 * Drives a pronunciation exercise. It shows the exercise's expression as a flash card, plays its
 * audio, records speech and sends the recognised words for evaluation. Recognizer results and
 * player state are merged into a PronunciationState. Record-button touches are classified and,
 * together with play clicks, paired with that state to decide whether to pause, play, ask for the
 * microphone, or steer the recognizer. Recognition fills srResult, which marks the answer as
 * ready. requestEvaluation joins the words, evaluates them, logs the result and publishes it into
 * feedbackState.
 */
package pronunciation

import androidx.lifecycle.viewModelScope
import analytics2.Analytics
import analytics2.AnalyticsEvent
import analytics2.PendingEventParams
import app.action.ActionChannel
import app.action.actionChannel
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerHost
import app.crashlytics.ExceptionRecorder
import app.di.expression.ExpressionViewModel
import app.dragdrop2.ExerciseWithPronunciationSolution
import app.exercise.api.SolutionEvaluator
import app.exercise.subscriptions.BaseExerciseWithAudioViewModel
import app.flow.withPrevious
import app.injection.ExerciseWithPronunciationEvaluation
import app.injection.LessonContent2
import app.injection.PlaybackState
import app.language.microphonePermissionMessageRes
import app.model.Result
import app.recording.SpeechRecognizerState
import app.recording.SpeechRecorder
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import com.application.xeropan.R
import com.belriria.student.feature.speech_recognition.SrMode
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.exercise.PronunciationExercise
import flashcard.FlashCardModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import permission2.PermissionRequester
import permission2.PermissionState
import permission2.isDenied
import retry.RetryController
import kotlin.coroutines.CoroutineContext

/**
 * AudioPlayerController and ExpressionViewModel members that are not overridden here are forwarded
 * to the injected instances.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PronunciationViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    exerciseRepository: SolutionEvaluator,
    coroutineContext: CoroutineContext,
    internal val audioPlayerViewModel: AudioPlayerController,
    expressionViewModel: ExpressionViewModel,
    appSettingsRepository: AppSettingsRepository,
    internal val speechRecognizerAdapter: SpeechRecorder,
    private val permissionRequester: PermissionRequester,
    internal val slowAudioPlaybackStrategy: AudioPlayerHost,
    internal val analytics: Analytics,
    private val retryController: RetryController
) : BaseExerciseWithAudioViewModel<PronunciationExercise, LessonContent2>(
    crashlytics = crashlytics,
    userRepository = userRepository,
    exerciseRepository = exerciseRepository,
    coroutineContext = coroutineContext,
    audioPlayerViewModel = audioPlayerViewModel,
    appSettingsRepository = appSettingsRepository
), PronunciationViewModel,
    AudioPlayerController by audioPlayerViewModel,
    ExpressionViewModel by expressionViewModel {
    override val actions: ActionChannel<PronunciationAction> = actionChannel(this)

    /**
     * Stays false, because no reference to the mutable flow is kept.
     */
    override val showSeekbarForPlayer: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()
    /**
     * True while the microphone permission is denied. onPermissionStateChanged sets it, and so
     * does onPermissionReturned after a settings visit.
     */
    private var _shouldShowBlockerView: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val shouldShowBlockerView: StateFlow<Boolean> = _shouldShowBlockerView

    /**
     * Set by onSettingsNavigated and never cleared in this class. It lets onPermissionReturned act
     * only after the user was sent to settings.
     */
    private var _isNavigatedToSettings: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val isNavigatedToSettings: StateFlow<Boolean> = _isNavigatedToSettings

    /**
     * Stays false: no reference to the mutable flow is kept.
     */
    override val showCheckButton: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

    /**
     * Shared with the base class. requestEvaluation writes every result here, including Pending,
     * and clearResult resets it to null.
     */
    override val feedbackState = mutableEvaluation

    /**
     * Read with first() each time a new exercise arrives and after a wrong answer, so the current
     * preference is used at that moment.
     */
    private val preferredSrMode = appSettingsRepository.preferredSrMode

    /**
     * Recognizer results are shared while the view is subscribed and start as Idle. The init
     * collector and the state flow both read this one stream.
     */
    override val speechRecognizerState: StateFlow<SpeechRecognizerState> =
        speechRecognizerAdapter.getResults().stateIn(
            scope = viewModelScope,
            started = getWhileViewSubscribed(),
            initialValue = SpeechRecognizerState.Idle
        )

    /**
     * Prefers the short audio and falls back to the full audio. It suspends until an exercise is
     * present.
     */
    override suspend fun getAudio(): Audio? =
        currentExercise.filterNotNull().first().expression.shortAudio
            ?: currentExercise.filterNotNull().first().expression.audio

    /**
     * Has no replay, so a tryEmit made while nothing collects is dropped. One slot lets a single
     * gesture wait for a busy collector, and a second one is dropped.
     */
    private val event = MutableSharedFlow<TouchGesture>(
        extraBufferCapacity = 1
    )

    /**
     * Same buffering as event: one pending touch at most, and touches are lost when nothing
     * collects.
     */
    private val recordButtonTouchEvent = MutableSharedFlow<TimedTouchAction>(
        extraBufferCapacity = 1
    )

    /**
     * Null until the first expression is set. Each later expression rebuilds a card with the fixed
     * flags below.
     */
    override val flashCardModel: StateFlow<FlashCardModel?> = expressionViewModel.expression.filterNotNull().map {
        FlashCardModel(
            expression = it,
            showFavouriteButton = true,
            showExampleSentence = false,
            showPlayButton = true,
            showExpressionTranslation = true,
            onExpressionClick = null
        )
    }.stateIn(
        scope = viewModelScope,
        started = getWhileViewSubscribed(),
        initialValue = null
    )

    /**
     * Recording outranks playback. For example, RecognitionStarted while the player is PLAYING
     * gives RECORDING. distinctUntilChanged skips player updates that leave the playback state
     * unchanged.
     */
    private val state = combine(
        speechRecognizerState,
        audioPlayerViewModel.playerState.map { it.playbackState }.distinctUntilChanged()
    ) { speechState, playbackState ->
        when {
            speechState is SpeechRecognizerState.RecognitionStarted -> PronunciationState.RECORDING
            playbackState == PlaybackState.PLAYING -> PronunciationState.AUDIO_PLAYBACK
            else -> PronunciationState.IDLE
        }
    }
        .stateIn(
            scope = viewModelScope,
            started = getWhileViewSubscribed(),
            initialValue = PronunciationState.IDLE
        )

    /**
     * Null means no answer yet or a recording in progress. An empty list means recognition failed.
     * Otherwise it holds the recognised alternatives.
     */
    private val srResult = MutableStateFlow<List<String>?>(null)

    /**
     * The current exercise id once any answer exists, including the empty one left by an error,
     * and null otherwise.
     */
    override val exerciseIdIfFilled: StateFlow<Long?> = combine(currentExercise.filterNotNull(), srResult) { exercise, result ->
        if (result == null) null else {
            exercise.id
        }
    }.onEach {
        // Emits once for each upstream change while the flow is collected. Two successes in a row
        // therefore send SetAnswerReady twice.
        if (it != null) {
            actions.emit(PronunciationAction.SetAnswerReady)
        }
    }.stateIn(
        scope = viewModelScope,
        started = getWhileViewSubscribed(),
        initialValue = null
    )

    init {
        // Attaches the slow-playback helper to the player for the view model's lifetime.
        slowAudioPlaybackStrategy.attach(viewModelScope, audioPlayerViewModel)

        viewModelScope.launch {
            currentExercise.filterNotNull().collect {
                // Setting the expression feeds flashCardModel.
                expressionViewModel.setExpression(it.expression)
                // Resets the recognizer to the preferred mode for every new exercise. This undoes
                // the engine switch that a wrong answer makes in requestEvaluation.
                speechRecognizerAdapter.setMode(preferredSrMode.first())
            }
        }

        viewModelScope.launch {
            // The player is paused before the state is handled, so audio stops as soon as
            // recognition starts.
            speechRecognizerState.collect { speechState ->
                updatePlayerForSpeechState(speechState)
                when (speechState) {
                    is SpeechRecognizerState.Success -> {
                        srResult.value = speechState.result
                    }

                    is SpeechRecognizerState.Error -> {
                        when (speechState.errorCode) {
                            // Codes 3 and 9 take the missing-microphone-permission path: they flag
                            // it on the pending event and offer a choice dialog.
                            3, 9 -> {
                                analytics.updatePendingEvent(
                                    PendingEventParams(AnalyticsEvent.PendingEventState::class, null)
                                ) {
                                    copy(isMicrophonePermissionMissing = true)
                                }
                                // Picks a message by the parent language of the exercise's target
                                // language. It falls back to the generic message when the chain
                                // yields nothing.
                                val microphonePermissionStringRes = currentExercise.value
                                    ?.targetLanguage
                                    ?.parentLanguageRes
                                    ?.code
                                    ?.let { languageCode -> microphonePermissionMessageRes(languageCode) }
                                    ?: R.string.missing_google_microphone_permission_message

                                actions.emit(
                                    PronunciationAction.ShowMissingGoogleMicrophonePermissionChoice(
                                        descriptionRes = microphonePermissionStringRes
                                    )
                                )
                            }

                            // Any code not listed shows no dialog but still gets the common
                            // handling below.
                            21 -> {
                                actions.emit(PronunciationAction.ShowMissingSrServiceChoice)
                            }

                            22 -> {
                                analytics.updatePendingEvent(
                                    PendingEventParams(AnalyticsEvent.PendingEventState::class, null)
                                ) {
                                    copy(isGoogleAppMissing = true)
                                }
                                actions.emit(PronunciationAction.ShowMissingGoogleAppChoice)
                            }
                        }
                        // Every error stores an empty answer, which marks the answer as ready. The
                        // error code is recorded before the pending event is sent, so the sent
                        // event carries it.
                        srResult.value = emptyList()
                        analytics.updatePendingEvent(
                            PendingEventParams(AnalyticsEvent.PendingEventState::class, null)
                        ) {
                            copy(errorCode = speechState.errorCode)
                        }
                        analytics.sendPendingEvent(
                            PendingEventParams(AnalyticsEvent.PendingEventState::class, null)
                        )
                    }

                    is SpeechRecognizerState.RecognitionStarted -> {
                        // A new recording clears the previous answer, so exerciseIdIfFilled
                        // returns to null.
                        srResult.value = null
                    }

                    else -> {}
                }
            }
        }

        viewModelScope.launch {
            // flatMapLatest pairs each gesture with the state current when it arrives. A state
            // change restarts the inner collection, and a gesture emitted during that switch can
            // be lost.
            state.flatMapLatest { currentState ->
                event.map { currentState to it }
            }.collect { (currentState, gesture) ->
                if (gesture is TouchGesture.TouchEvent) {
                    onStateChanged(currentState, gesture.touchEvent)
                } else if (gesture == TouchGesture.PlayClick) {
                    // Runs in its own coroutine because getAudio may suspend until an exercise
                    // exists, and that must not block later gestures.
                    viewModelScope.launch {
                        when (currentState) {
                            // Works as a toggle: during playback it pauses, and in any other
                            // state, recording included, it plays the exercise's audio if there is
                            // any.
                            PronunciationState.AUDIO_PLAYBACK -> pausePlayback()
                            else -> getAudio()?.let { playAudio(it) }
                        }
                    }
                }
            }
        }

        viewModelScope.launch {
            // Presses are ignored while the microphone permission is denied
            recordButtonTouchEvent.filterNot {
                // Only down presses are filtered out. withPrevious pairs each remaining touch with
                // the one before it, and the pair is classified into a touch gesture.
                it is TimedTouchAction.TimedActionDown && permissionRequester.checkAudioPermission().isDenied
            }.withPrevious().collect { pair ->
                event.tryEmit(TouchGesture.TouchEvent(pair.classifyTap()))
            }
        }
    }

    /**
     * Before any settings visit this does nothing. Afterwards the blocker follows the permission
     * as it stands on return.
     */
    override fun onPermissionReturned() {
        if (isNavigatedToSettings.value) {
            _shouldShowBlockerView.value = permissionRequester.checkAudioPermission().isDenied
        }
    }

    override fun onPermissionStateChanged(permissionState: PermissionState) {
        // DENIED shows the blocker and any other state hides it. Only GRANTED starts a recording,
        // which completes the permission request sent from onStateChanged.
        _shouldShowBlockerView.value = permissionState == PermissionState.DENIED
        if (permissionState == PermissionState.GRANTED) {
            viewModelScope.launch {
                record()
            }
        }
    }

    /**
     * Clearing srResult also turns exerciseIdIfFilled back to null.
     */
    override fun clearResult() {
        srResult.value = null
        feedbackState.value = null
    }

    override fun onSettingsNavigated() {
        actions.emit(
            PronunciationAction.NavigateToSettings
        )
        // Set after the navigation action is emitted.
        _isNavigatedToSettings.value = true
    }

    override fun onRecordButtonTouched(touchEvent: TimedTouchAction) {
        // Touches are dropped while the recognizer is loading, so they never reach the gesture
        // pipeline.
        if (speechRecognizerState.value == SpeechRecognizerState.Loading) return
        recordButtonTouchEvent.tryEmit(touchEvent)
    }

    override fun requestEvaluation() {
        viewModelScope.launch {
            // Captured once, so a later recognition does not change this request. For example,
            // ["hello", "world"] becomes "hello world", and a null answer becomes an empty string.
            val answer = srResult.value.orEmpty().joinToString(separator = " ")
            // take(1) sends exactly one evaluation, for the first lesson and exercise pair once
            // both are non-null.
            combine(lessonId.filterNotNull(), currentExercise.filterNotNull()) { lessonId, exercise ->
                ExerciseWithPronunciationSolution(lessonId, exercise.id, exercise.sessionId, answer)
            }
                .take(1)
                .cancellable()
                .flatMapLatest { exerciseRepository.evaluateExerciseWithPronunciationSolution(it) }
                .map<ExerciseWithPronunciationEvaluation, Result<LessonContent2>> { Result.Success(it) }
                .onStart { emit(Result.Pending()) }
                .applyRetry(retryController)
                .onEach { result ->
                    val evaluation = result.data
                    // After a wrong answer the recognizer switches to SrMode.USE_OPEN_AI_ENGINE,
                    // unless the user prefers the Android engine. The next exercise resets it.
                    if (evaluation != null && !evaluation.isCorrect) {
                        if (preferredSrMode.first() != SrMode.USE_ANDROID_ENGINE) {
                            speechRecognizerAdapter.setMode(SrMode.USE_OPEN_AI_ENGINE)
                        }
                    }
                    // Only settled results are logged. The status is CORRECT only when data
                    // reports correct, so a result without data counts as INCORRECT.
                    if (result !is Result.Pending) {
                        analytics.updatePendingEvent(
                            PendingEventParams(AnalyticsEvent.PendingEventState::class, null)
                        ) {
                            copy(
                                userAnswer = answer,
                                status = if (result.data?.isCorrect == true) {
                                    AnalyticsEvent.PendingEventState.Status.CORRECT
                                } else AnalyticsEvent.PendingEventState.Status.INCORRECT
                            )
                        }
                        analytics.sendPendingEvent(
                            PendingEventParams(AnalyticsEvent.PendingEventState::class, null)
                        )
                    }
                }
                .collect { result ->
                    if (result is Result.Success<*>) {
                        // A success clears the retry registered under "onEvaluationRequested".
                        retryController.clearRetry("onEvaluationRequested")
                    }
                    feedbackState.value = result
                }
        }
    }

    override fun onEvaluationRequested() = requestEvaluation()

    override fun startRecording() {
        speechRecognizerAdapter.start()
    }

    /**
     * In IDLE or AUDIO_PLAYBACK a touch asks for microphone permission, and a GRANTED answer
     * starts recording in onPermissionStateChanged. While recording, the touch is passed to the
     * recognizer instead.
     */
    private fun onStateChanged(state: PronunciationState, gesture: TapClassification) {
        when (state) {
            PronunciationState.IDLE -> {
                actions.emit(PronunciationAction.RequestMicrophonePermission)
            }

            PronunciationState.AUDIO_PLAYBACK -> {
                // Pausing first keeps the expression's audio out of the recording that the
                // permission grant starts.
                audioPlayerViewModel.pausePlayback()
                actions.emit(PronunciationAction.RequestMicrophonePermission)
            }

            PronunciationState.RECORDING -> {
                speechRecognizerAdapter.setListener(gesture)
            }
        }
    }

    private fun updatePlayerForSpeechState(state: SpeechRecognizerState) {
        if (state is SpeechRecognizerState.RecognitionStarted) audioPlayerViewModel.pausePlayback()
    }

    override fun cancelRecording() {
        speechRecognizerAdapter.cancel()
    }

    override fun onPronunciationFinished() {
        // Goes through the same path as a play-button click: it pauses during playback and
        // otherwise plays the audio.
        event.tryEmit(TouchGesture.PlayClick)
    }
}
