/*
 * Declares the one call that wires a YouTubePlayerView to a PlayerController; the caller supplies
 * the Lifecycle and a LifecycleCoroutineScope for implementations to launch coroutines in.
 */
package app.exercise.subscriptions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import youtube.player2.PlayerController

/** Connects a YouTube player view to the player view model for the lifetime of [lifecycle]. */
interface YouTubeBinding {
    fun bind(
        viewModel: PlayerController,
        youTubePlayerView: YouTubePlayerView,
        lifecycle: Lifecycle,
        scope: LifecycleCoroutineScope
    )
}
