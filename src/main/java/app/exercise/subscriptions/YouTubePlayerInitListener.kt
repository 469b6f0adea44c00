/*
 * Once the YouTube player is ready, stores it in the binding so controller states can be applied,
 * then asks the controller to cue the video unless it is paused.
 */
package app.exercise.subscriptions

import youtube.player2.PlayerController

class YouTubePlayerInitListener(
    private val binding: YouTubePlayerBinding,
    private val viewModel: PlayerController
) : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback {

    override fun onYouTubePlayer(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer) {
        binding.youtubePlayer = youTubePlayer
        viewModel.cueVideoUnlessPaused()
    }
}
