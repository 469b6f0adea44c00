/*
 * Drives one flash card by passing audio calls to an AudioPlayerController and expression and
 * favourite state to an ExpressionViewModel, while sending FlashCardEvent actions to the view.
 * showExpression stores an expression and a favourite flag. The first expression stored is
 * forwarded once to the expression view model. The model flow combines that expression with the
 * flag, so it stays null until both exist. selectExpression records which card the parent
 * selected, and a collector in init then hides this card's translation or queues its audio.
 */
package flashcard

import app.action.ActionFlowFactory
import androidx.lifecycle.viewModelScope
import app.audio.slowplayback.AudioPlayer
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerHost
import app.audio.slowplayback.AudioPlayerState
import app.base.BaseViewModelImpl
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.expression.Expression
import app.crashlytics.ExceptionRecorder
import app.di.expression.ExpressionViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import app.settings.AppSettingsRepository
import translation.TranslationItem
import app.user.repository.UserRepository
import app.user.settings.UserSettingsRepository

class FlashCardViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val audioPlayerViewModel: AudioPlayerController,
    private val expressionViewModel: ExpressionViewModel,
    private val appSettingsRepository: AppSettingsRepository,
    private val slowAudioPlaybackStrategy: AudioPlayerHost,
    internal val userSettingsRepository: UserSettingsRepository,
    private val audioPlayer: AudioPlayer,
) : BaseViewModelImpl(crashlytics, userRepository),
    FlashCardViewModel {
    private val _showFavouriteButton = MutableStateFlow<Boolean?>(null)
    private val _expression = MutableStateFlow<Expression?>(null)
    /**
     * Because of take(1), only the first expression given to showExpression is forwarded to the
     * expression view model; later ones only update _expression.
     */
    private val firstExpression = _expression.filterNotNull().take(1)

    override val actions = ActionFlowFactory.create<FlashCardEvent>(this)

    private val _translation = MutableStateFlow<TranslationItem?>(null)
    override val translation = _translation.asStateFlow()

    /**
     * Id of the card the parent has selected; it stays null until selectExpression runs, and the
     * collector in init skips null.
     */
    private val currentExpressionIdInParent = MutableStateFlow<Long?>(null)

    /**
     * Emits only once both sources are non-null, so it waits for an expression in the expression
     * view model and a flag from showExpression; it is shared eagerly in viewModelScope and starts
     * as null.
     */
    override val flashCardModel = combine(
        expressionViewModel.expression.filterNotNull(),
        _showFavouriteButton.filterNotNull()
    ) { expression, favourite ->
        FlashCardModel(
            expression = expression,
            showFavouriteButton = favourite,
            showExampleSentence = true,
            showExpressionTranslation = true,
            showPlayButton = true
        ) {
            // Clicking the expression stores its text and translation for display, then tells the
            // view to show the translation.
            _translation.value = TranslationItem(sourceText = it.expression, translation = it.translation, false)
            actions.emit(FlashCardEvent.ShowTranslation)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Read-only flow fixed at false, exposed as isPlayingFlow.
     */
    private val showSeekbarForPlayer = MutableStateFlow(false).asStateFlow()

    init {
        // The injected player is set on the controller first, then the slow playback host is
        // attached to that controller in viewModelScope.
        audioPlayerViewModel.setAudioPlayer(audioPlayer)
        slowAudioPlaybackStrategy.attach(viewModelScope, audioPlayerViewModel)

        // When the parent selects a card, hide the translation unless it is this card; otherwise queue its audio.
        viewModelScope.launch {
            // Each selection suspends until an expression is present, so a selection made before
            // the expression arrives waits; newer ids may be conflated meanwhile.
            currentExpressionIdInParent
                .filterNotNull()
                .collect { expressionId ->
                    val expression = expression.filterNotNull().first()
                    // Example: if this card holds id 5 and the parent selects 7, the translation
                    // is hidden; if it selects 5, the card's audio is queued and auto-plays only
                    // when silent mode is off.
                    if (expression.id != expressionId) {
                        actions.emit(FlashCardEvent.HideTranslation)
                    } else {
                        // A card without audio does nothing when it is selected.
                        expression.audio?.let { queueAudio(it, !appSettingsRepository.silentModeEnabled.first()) }
                    }
                }
        }

        viewModelScope.launch {
            // The collection ends after one expression because the source is limited by take(1).
            firstExpression.collect {
                expressionViewModel.setExpression(it)
            }
        }
    }

    /**
     * Audio state is read straight from the controller, except isPlayingFlow.
     */
    override val playbackInProgressFlow: StateFlow<Boolean>
        get() = audioPlayerViewModel.playbackInProgressFlow

    override val isPlayingFlow: StateFlow<Boolean>
        get() = showSeekbarForPlayer

    override val isFavourite: StateFlow<Boolean>
        get() = expressionViewModel.isFavourite
    override val mutedFlow: StateFlow<Boolean>
        get() = audioPlayerViewModel.mutedFlow
    override val expression: StateFlow<Expression?>
        get() = expressionViewModel.expression
    override val playerState: StateFlow<AudioPlayerState>
        get() = audioPlayerViewModel.playerState

    override fun release() {
        audioPlayerViewModel.release()
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        audioPlayerViewModel.setAutoPlay(autoPlay)
    }

    override fun onFavouriteButtonClicked() {
        expressionViewModel.onFavouriteButtonClicked()
    }

    override fun play() {
        audioPlayerViewModel.play()
    }

    /**
     * Only emits HideTranslation; nothing else happens here.
     */
    override fun openExpressionDetails() {
        actions.emit(FlashCardEvent.HideTranslation)
    }

    override fun enableReplaceTranslationWithExpression() {
        expressionViewModel.enableReplaceTranslationWithExpression()
    }

    override fun setMuted(muted: Boolean) {
        audioPlayerViewModel.setMuted(muted)
    }

    override fun playAudio(audio: Audio) {
        audioPlayerViewModel.playAudio(audio)
    }

    override fun queueAudio(
        audio: Audio,
        autoPlay: Boolean
    ) {
        audioPlayerViewModel.queueAudio(audio, autoPlay)
    }

    override fun setExpression(expression: Expression) {
        expressionViewModel.setExpression(expression)
    }
    /**
     * Both values must be set before flashCardModel emits.
     */
    override fun showExpression(expression: Expression, showFavouriteButton: Boolean) {
        _expression.value = expression
        _showFavouriteButton.value = showFavouriteButton
    }

    override fun pausePlayback() {
        audioPlayerViewModel.pausePlayback()
    }

    override fun setAudioPlayer(audioPlayer: AudioPlayer) {
        audioPlayerViewModel.setAudioPlayer(audioPlayer)
    }

    /**
     * Hides the translation, then waits for a non-null expression and loads its audio into the
     * slow playback host.
     */
    fun onPlaybackButtonClicked() {
        viewModelScope.launch {
            actions.emit(FlashCardEvent.HideTranslation)
            expression.filterNotNull().first().audio?.let { slowAudioPlaybackStrategy.loadAudio(it) }
        }
    }

    override fun playExampleSentence() {
        viewModelScope.launch {
            UpdateLikeTooltipShownSetting(this@FlashCardViewModelImpl).invoke(this)
        }
    }

    override fun selectExpression(expressionId: Long, checkEnabled: Boolean) {
        // The id is recorded before the tooltip check is launched, and the collector in init
        // reacts to it on its own.
        this.currentExpressionIdInParent.value = expressionId

        viewModelScope.launch {
            CheckFlashCardLikeTooltipSuspend(
                checkEnabled = checkEnabled,
                expressionId = expressionId,
                viewModel = this@FlashCardViewModelImpl
            ).invoke(this)
        }
    }

    /**
     * Seeking and resuming go straight to the controller, like the other playback calls.
     */
    override fun seekToPosition(position: Int) = audioPlayerViewModel.seekToPosition(position)

    override fun resume() = audioPlayerViewModel.resume()
}
