/*
 * Turns the YouTube player's state and time callbacks into PlayerController calls. It is the
 * return path of the loop in which YouTubePlayerBinding sends the controller's states back to the
 * player.
 */
package app.exercise.subscriptions

import youtube.player2.PlayerController

class YouTubeStateListener(
    private val viewModel: PlayerController
): com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {
    override fun onStateChange(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer, state: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState) {
        super.onStateChange(youTubePlayer, state)
        // Only these four states are forwarded; buffering, unstarted and other states are ignored.
        when (state) {
            com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.PLAYING -> { viewModel.play2() }
            // A finished video is shown as cued again.
            com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.ENDED -> { viewModel.showCueVideo() }
            // A freshly cued video is reported as a forced pause.
            com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.VIDEO_CUED -> { viewModel.forcePause() }
            com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.PAUSED -> { viewModel.pauseUnlessCued() }
            else -> { /* NOOP */ }
        }
    }

    /**
     * Forwards every reported playback position, in seconds.
     */
    override fun onCurrentSecond(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer, second: Float) {
        viewModel.onPlaybackTimeChanged(second)
    }
}
