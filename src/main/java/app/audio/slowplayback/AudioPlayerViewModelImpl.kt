/*
 * Keeps audio playback state in StateFlows for the UI and sends commands to a replaceable
 * AudioPlayer. When isAudioPlayerSet first turns true, through setAudioPlayer or release, the init
 * pipeline starts combining the player's state with the current audio item and publishes the
 * result as playerState. Commands read playerState and audioItem to choose between loading,
 * pausing, stopping and seeking. Seeking spans three calls: seekToPosition stores a position,
 * setMuted(true) records the playback state and pauses, and setMuted(false) seeks and reloads only
 * if the recorded state was PLAYING.
 */
package app.audio.slowplayback

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import com.belriria.student.model.learning.exercise.Audio
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.injection.PlaybackState

class AudioPlayerViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private var audioPlayer: AudioPlayer,
) : BaseViewModelImpl(crashlytics, userRepository), AudioPlayerViewModel {
    private val _isUserInputInProgress = MutableStateFlow(false)
    override val isUserInputInProgress: StateFlow<Boolean> = _isUserInputInProgress.asStateFlow()

    private val _userSeekProgress = MutableStateFlow(0)
    private val userSeekProgress: StateFlow<Int> = _userSeekProgress.asStateFlow()

    private val _audioItem: MutableStateFlow<Audio?> = MutableStateFlow(null)
    val audioItem: StateFlow<Audio?> = _audioItem.asStateFlow()

    private val _playbackStateBeforeSeekingProgress: MutableStateFlow<PlaybackState?> = MutableStateFlow(null)
    private val playbackStateBeforeSeekingProgress: StateFlow<PlaybackState?> = _playbackStateBeforeSeekingProgress.asStateFlow()

    private val isAudioPlayerSet = MutableStateFlow(false)

    private val _playerState = MutableStateFlow(AudioPlayerState())
    override val playerState: StateFlow<AudioPlayerState> = _playerState.asStateFlow()

    /**
     * A flow fixed at true, so isPlaying and isPlayingFlow always emit true.
     */
    private val showSeekbarForPlayer: StateFlow<Boolean> = MutableStateFlow(true).asStateFlow()
    override val isPlaying: StateFlow<Boolean> get() = showSeekbarForPlayer

    private val _isPlaybackButtonEnabled = MutableStateFlow(true)
    override val isPlaybackButtonEnabled: StateFlow<Boolean> = _isPlaybackButtonEnabled.asStateFlow()
    /**
     * These aliases expose the same flows under other names: playbackInProgressFlow follows the
     * autoplay flag and mutedFlow follows the user-input flag.
     */
    override val playbackInProgressFlow: StateFlow<Boolean> get() = isPlaybackButtonEnabled
    override val isPlayingFlow: StateFlow<Boolean> get() = isPlaying
    override val mutedFlow: StateFlow<Boolean> get() = isUserInputInProgress

    init {
        viewModelScope.launch {
            // The flag is never reset to false, so only the first true gets through, and
            // audioPlayer.state is read from whichever player is assigned at that moment; later
            // setAudioPlayer calls do not rebuild the combine.
            isAudioPlayerSet
                .filter { it }
                .distinctUntilChanged()
                .flatMapLatest {
                    combine(
                        audioPlayer.state,
                        audioItem,
                        isAudioPlayerSet
                    ) { playerState: AudioPlayerState, audio: Audio?, isSet: Boolean ->
                        // Only expose the player's state while it belongs to the current audio item
                        if (playerState.audio != audio || !isSet) {
                            // After playAudio(B), the published state stays empty until the player
                            // reports B as its audio.
                            AudioPlayerState()
                        } else playerState
                    }
                }
                .collectLatest {
                    _playerState.value = it
                }
        }
    }

    override fun release() {
        isAudioPlayerSet.value = true
    }

    override fun setAutoPlay(isAutoPlayEnabled: Boolean) {
        _isPlaybackButtonEnabled.value = isAutoPlayEnabled
    }

    override fun play() {
        audioPlayer.pause()
    }

    override fun setMuted(isMuted: Boolean) {
        _isUserInputInProgress.value = isMuted
        if (isMuted) {
            // The state is captured before pausing, so it shows whether playback was running when
            // input began.
            _playbackStateBeforeSeekingProgress.value = playerState.value.playbackState
            audioPlayer.pause()
        } else {
            // Seek progress is given in thousandths of the audio duration
            val progress = playerState.value.currentAudioDuration.toFloat() * userSeekProgress.value / 1000f
            // For a duration of 60000 and a stored progress of 250, this seeks to 15000.
            // Multiplying as Float keeps large durations from overflowing Int.
            audioPlayer.seekTo(progress.toInt())
            if (_playbackStateBeforeSeekingProgress.value == PlaybackState.PLAYING) {
                audioItem.value?.let(audioPlayer::load)
            }
        }
    }

    override fun playAudio(audio: Audio) {
        // The player is stopped and no new playback starts here; queueAudio loads the item only
        // when autoplay is true.
        pausePlayback()
        _audioItem.value = audio
    }

    override fun queueAudio(audio: Audio, autoplay: Boolean) {
        playAudio(audio)
        if (autoplay) {
            audioItem.value?.let {
                audioPlayer.load(it)
            }
        }

    }

    override fun pausePlayback() {
        // While audioItem is null, the pipeline passes the player's state through only if that
        // state's audio is also null.
        audioPlayer.stop()
        _audioItem.value = null
    }

    override fun setAudioPlayer(audioPlayer: AudioPlayer) {
        this.audioPlayer = audioPlayer
        isAudioPlayerSet.value = true
    }

    override fun resume() {
        // Behaves as a toggle. Idle or paused loads the current item, which does nothing if no
        // item is set. Playing pauses. Any other state is ignored.
        when (playerState.value.playbackState) {
            PlaybackState.IDLE,
            PlaybackState.PAUSED,
            -> {
                audioItem.value?.let {
                    audioPlayer.load(it)
                }
            }

            PlaybackState.PLAYING -> audioPlayer.pause()
            else -> {}
        }
    }

    override fun seekToPosition(progress: Int) {
        _userSeekProgress.value = progress
    }
}
