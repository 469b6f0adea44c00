package app.audio.slowplayback

import app.injection.PlaybackState
import com.belriria.student.model.learning.exercise.Audio

/**
 * Snapshot of player state; the defaults describe an idle player with no audio, zero duration and
 * zero progress.
 */
data class AudioPlayerState(
    val audio: Audio? = null,
    val playbackState: PlaybackState = PlaybackState.IDLE,
    val currentAudioDuration: Int = 0,
    val currentProgress: Int = 0
)
