/*
 * Holds the selected video and the requested player state in state flows that the player view
 * observes, and each method writes one of them. Playback-time reports switch the state to CueVideo
 * once the video's end time is reached. The pause and cue requests check the current state first
 * so they do not override each other. The state is null until the first request.
 */
package youtube.player2

import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository

import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PlayerViewModel(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository
) : BaseViewModelImpl(crashlytics, userRepository), PlayerController {

    private var _video = MutableStateFlow<YouTubeVideo?>(null)
    override val video: StateFlow<YouTubeVideo?> = _video

    private var _playerState = MutableStateFlow<PlayerState?>(null)
    private val youTubePlayerState: StateFlow<PlayerState?> = _playerState

    override val playerState2: StateFlow<PlayerState?>
        get() = youTubePlayerState

    override fun onPlaybackTimeChanged(time: Float) {
        // endTime is truncated by toInt, so an end time of 12 triggers once time reaches 12.0.
        // With no video or no endTime, nothing changes.
        val shouldCueVideo = video.value?.endTime?.let { time >= it.toInt() } ?: false

        if (shouldCueVideo) {
            // Repeated reports after the end set CueVideo again, but a StateFlow ignores an equal
            // value, so collectors see it once.
            _playerState.value = PlayerState.CueVideo
        }
    }

    override fun startSlowPlayback() {
        // start playback at 0.7x speed
        _playerState.value = PlayerState.StartPlaybackWithSlowSpeed
    }

    override fun pauseUnlessCued() {
        // pause playback unless the youTubePlayer is already in the cued state
        if (_playerState.value != null && _playerState.value != PlayerState.CueVideo) {
            _playerState.value = PlayerState.Paused
        }
    }

    override fun cueVideoUnlessPaused() {
        // There is no null check here, so a state that is still null becomes CueVideo.
        if (_playerState.value != PlayerState.Paused) {
            _playerState.value = PlayerState.CueVideo
        }
    }

    override fun play2() {
        _playerState.value = PlayerState.Playing
    }

    override fun setVideo(video: YouTubeVideo) {
        _video.value = video
    }

    /**
     * Unlike pauseUnlessCued, this replaces any state, including CueVideo and null.
     */
    override fun forcePause() {
        _playerState.value = PlayerState.Paused
    }

    override fun startNormalSpeed() {
        _playerState.value = PlayerState.StartPlaybackWithNormalSpeed
    }

    override fun showCueVideo() {
        _playerState.value = PlayerState.CueVideo
    }
}
