/*
 * Attaches a scroll listener that forwards both RecyclerView callbacks to the caller's lambdas.
 * The listener is tied to a lifecycle owner, so the removal step is registered at the same moment
 * the listener is added.
 */
package recycler

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.overlay.runOnDestroy

/**
 * Reports scroll-state changes and scroll deltas of this list until [lifecycleOwner] is destroyed,
 * when the listener is removed again.
 */
fun RecyclerView.bindScrollListener(
    lifecycleOwner: LifecycleOwner,
    onScrollChange: (RecyclerView, Int) -> Unit,
    onScrolled: (RecyclerView, Int, Int) -> Unit,
) {
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = onScrollChange(recyclerView, newState)
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = onScrolled(recyclerView, dx, dy)
    }
    addOnScrollListener(listener)
    // The removal uses the same listener reference that was added above, so exactly this listener
    // is taken off and any others stay attached.
    lifecycleOwner.runOnDestroy { removeOnScrollListener(listener) }
}
