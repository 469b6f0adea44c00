package app.exercise.subscriptions

import youtube.player2.PlayerController

class YouTubePlayerInitListener(
    private val binding: YouTubePlayerBinding,
    private val viewModel: PlayerController
) : kd.b_2 {

    /**
     * Caches the player first, so cue and play updates collected by the binding have a target.
     */
    override fun a(youTubePlayer: jd.d_2) {
        binding.youtubePlayer = youTubePlayer
        viewModel.cueVideoUnlessPaused()
    }
}
