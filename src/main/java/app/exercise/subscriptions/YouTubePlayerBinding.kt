/*
 * Connects a YouTube player view to a PlayerController in both directions. Player events reach the
 * controller through YouTubeStateListener, and the controller's playerState2 values come back as
 * cue, pause and play commands. The player object only becomes usable after
 * YouTubePlayerInitListener stores it in youtubePlayer. Any state collected before then is
 * skipped, not replayed.
 */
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
        youTubePlayerView.getYouTubePlayerWhenReady(
            YouTubePlayerInitListener(this, viewModel)
        )
        youTubePlayerView.addYouTubePlayerListener(
            YouTubeStateListener(viewModel)
        )

        // Lets the view follow the host's lifecycle events.
        lifecycle.addObserver(youTubePlayerView)

        // Collection is suspended while the lifecycle is below STARTED, so state changes are
        // applied only while the screen is started.
        scope.launchWhenStarted {
            viewModel.playerState2.collect { state ->
                youtubePlayer?.let {
                    when (state) {
                        is PlayerState.CueVideo -> {
                            // Reads the current video when the cue state arrives; with no video it
                            // cues an empty id at second 0.
                            val video = viewModel.video.value
                            // Posts the cue call to the main thread's queue, so it runs after the
                            // current collection step rather than inline.
                            Handler(Looper.getMainLooper())
                                .post {
                                    it.cueVideo(
                                        video?.videoId ?: "",
                                        (video?.startTime ?: 0).toFloat()
                                    )
                                }
                        }
                        is PlayerState.Paused -> it.pause()
                        is PlayerState.StartPlaybackWithNormalSpeed -> {
                            // Sets the speed stored on the state object before play, so playback
                            // starts at that rate.
                            it.setPlaybackRate(PlayerState.StartPlaybackWithNormalSpeed.playbackRate!!.toPlaybackRate())
                            it.play()
                        }
                        is PlayerState.StartPlaybackWithSlowSpeed -> {
                            it.setPlaybackRate(PlayerState.StartPlaybackWithSlowSpeed.playbackRate!!.toPlaybackRate())
                            it.play()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

}
