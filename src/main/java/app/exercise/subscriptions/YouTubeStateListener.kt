package app.exercise.subscriptions

import youtube.player2.PlayerController

class YouTubeStateListener(
    private val viewModel: PlayerController
): kd.a_2() {
    /**
     * Maps player state changes onto the view model; states not listed are ignored.
     */
    override fun b(youTubePlayer: jd.d_2, state: jd.c_2) {
        super.b(youTubePlayer, state)
        when (state) {
            jd.c_2.PLAYING -> { viewModel.play() }
            // At the end the video is cued again rather than left on the end screen.
            jd.c_2.ENDED -> { viewModel.showCueVideo() }
            jd.c_2.VIDEO_CUED -> { viewModel.forcePause() }
            jd.c_2.PAUSED -> { viewModel.pauseUnlessCued() }
            else -> { /* NOOP */ }
        }
    }

    override fun g(youTubePlayer: jd.d_2, second: Float) {
        viewModel.onPlaybackTimeChanged(second)
    }
}
