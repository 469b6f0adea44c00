/*
 * Checks that YouTubePlayerBinding passes PlayerViewModel's states on to the player once it is
 * ready. The player is a proxy that records each call as its method name plus its comma-joined
 * arguments. The lifecycle owner is a bare LifecycleRegistry moved to STARTED before binding.
 * After the video is set, the init listener hands over the player. Every later view-model call is
 * followed by idling the main looper, and then the recorded calls are compared and cleared.
 */
package app.exercise

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.crashlytics.ExceptionRecorder
import app.exercise.subscriptions.YouTubePlayerBinding
import app.exercise.subscriptions.YouTubePlayerInitListener
import app.user.repository.UserRepository
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import youtube.player2.PlayerViewModel

/**
 * The video of the YouTube exercises: once the player is ready, the player view model's states
 * reach it through the binding (cue the exercise's clip at its start, play slowed down, pause).
 */
@RunWith(RobolectricTestRunner::class)
class YouTubePlayerBindingTest {

    /**
     * A method that returns StateFlow gets a new flow holding null, so code that collects it sees
     * a value instead of a null flow. Every other method returns null.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> if (method.returnType == StateFlow::class.java) MutableStateFlow(null) else null } as T

    @Test
    fun playerStatesOfTheViewModelDriveTheReadyPlayer() {
        val calls = mutableListOf<String>()
        // Boolean methods answer false because a proxy that returns null for a primitive return
        // type throws NullPointerException.
        val player = Proxy.newProxyInstance(YouTubePlayer::class.java.classLoader, arrayOf(YouTubePlayer::class.java)) { _, method, args ->
            calls += method.name + (args?.joinToString(",", "(", ")") ?: "()")
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as YouTubePlayer
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // The state is raised to STARTED before bind, so work the binding ties to the lifecycle
        // can run when the looper is idled.
        owner.registry.currentState = Lifecycle.State.STARTED
        val viewModel = PlayerViewModel(unused<ExceptionRecorder>(), unused<UserRepository>())
        val binding = YouTubePlayerBinding()
        binding.bind(viewModel, YouTubePlayerView(RuntimeEnvironment.getApplication()), owner.lifecycle, owner.lifecycleScope)

        // The video is set before any player exists. Only one call is expected once the player
        // arrives, so setting the video does nothing on its own.
        viewModel.setVideo(YouTubeVideo("stand-in", 3, 20))
        // the player becomes ready: the view model is asked to cue the clip
        YouTubePlayerInitListener(binding, viewModel).onYouTubePlayer(player)
        shadowOf(Looper.getMainLooper()).idle()
        // The video's 3 reaches cueVideo as the float 3.0, as the recorded argument string shows.
        assertEquals(listOf("cueVideo(stand-in,3.0)"), calls)

        calls.clear()
        viewModel.startSlowPlayback()
        shadowOf(Looper.getMainLooper()).idle()
        // The rate is set before play is called, and the comparison checks that order.
        assertEquals(listOf("setPlaybackRate(RATE_0_5)", "play()"), calls)

        calls.clear()
        // After playback has started, this call produces a single pause.
        viewModel.pauseUnlessCued()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("pause()"), calls)
    }
}
