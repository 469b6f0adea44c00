/*
 * Defines how a player screen drives one YouTube video: it exposes the current video and the
 * requested player state as state flows. Its methods request state changes or report playback
 * time.
 */
package youtube.player2

import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo

import kotlinx.coroutines.flow.StateFlow

interface PlayerController {
    val video: StateFlow<YouTubeVideo?>

    val playerState2: StateFlow<PlayerState?>

    fun onPlaybackTimeChanged(time: Float)

    fun startSlowPlayback()

    fun pauseUnlessCued()

    fun cueVideoUnlessPaused()

    fun play2()

    fun setVideo(video: YouTubeVideo)

    fun forcePause()

    fun startNormalSpeed()

    fun showCueVideo()
}
