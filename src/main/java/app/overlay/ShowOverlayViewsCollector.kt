/*
 * Mirrors a visibility state flow onto a view: it sets the visibility at once, then awaits the
 * matching show animation or fade.
 */
package app.overlay

import android.view.View
import animation.AwaitableAnimations
import app.content.TimerVisibility
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

suspend fun subscribeToShowOverlayViews(
    showOverlayViews: StateFlow<TimerVisibility>,
    view: View,
    overlayHandler: AwaitableAnimations
) {
    // UNINITIALIZED is skipped, so the view stays untouched until a real state arrives.
    showOverlayViews
        .filter { it != TimerVisibility.UNINITIALIZED }
        .onEach { visibility ->
            view.visibility = if (visibility == TimerVisibility.SHOW) View.VISIBLE else View.GONE
        }
        .collectLatest {
            // collectLatest cancels an unfinished animation when a newer state arrives.
            if (it == TimerVisibility.SHOW) overlayHandler.awaitViewAnimation(view)
            else overlayHandler.awaitViewFade(view)
        }
}
