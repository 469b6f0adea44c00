package app.exercise.subscriptions

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import youtube.player2.PlayerController
import youtube.player2.PlayerState

class YouTubePlayerBinding: YouTubeBinding {
    // Cached once the player is ready,
    // used to apply the player state updates of the view model
    internal var youtubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer? = null

    override fun bind(
        viewModel: PlayerController,
        youTubePlayerView: YouTubePlayerView,
        lifecycle: Lifecycle,
        scope: LifecycleCoroutineScope
    ) {
        // The init listener stores the ready player on this binding.
        youTubePlayerView.j(
            YouTubePlayerInitListener(this, viewModel)
        )
        youTubePlayerView.h(
            YouTubeStateListener(viewModel)
        )

        // Ties the player view to the lifecycle it is bound with.
        lifecycle.a(youTubePlayerView)

        scope.f {
            // Updates arriving before the player is ready are dropped, not replayed.
            viewModel.playerStateUpdates.collect { state ->
                youtubePlayer?.let {
                    when (state) {
                        is PlayerState.CueVideo -> {
                            val video = viewModel.video.value
                            // Cueing is posted to the main looper rather than run in the
                            // collector.
                            Handler(Looper.getMainLooper())
                                .post(
                                    CueVideoTask(
                                        youtubePlayer = it,
                                        videoId = video?.youTubeVideoId ?: "",
                                        startTimeSeconds = video?.startTime ?: 0,
                                        3
                                    )
                                )
                        }
                        is PlayerState.Paused -> it.c()
                        is PlayerState.StartPlaybackWithNormalSpeed -> {
                            // The rate is set before playback starts so the new speed applies from
                            // the first frame.
                            it.setPlaybackRate(PlayerState.StartPlaybackWithNormalSpeed.playbackRate!!)
                            it.e()
                        }
                        is PlayerState.StartPlaybackWithSlowSpeed -> {
                            it.setPlaybackRate(PlayerState.StartPlaybackWithSlowSpeed.playbackRate!!)
                            it.e()
                        }
                    }
                }
            }
        }
    }

}
