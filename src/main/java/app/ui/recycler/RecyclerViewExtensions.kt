package app.ui.recycler

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.overlay.runOnDestroy
import app.overlay.setAppBarElevation
import app.overlay.setShadowColors
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Removes from index 0 until empty, leaving exactly one decoration.
 */
fun RecyclerView.replaceItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
    addItemDecoration(itemDecoration)
}

/**
 * Requires a LinearLayoutManager; any other manager makes the cast throw on the first scroll.
 */
fun RecyclerView.addLastItemListener(owner: LifecycleOwner, onScrolled: (RecyclerView.(dx: Int, dy: Int) -> Unit)? = null, onLastItemReached: (RecyclerView.() -> Unit)) {
    addScrollListener(owner, onScrolled = { dx, dy ->
        onScrolled?.invoke(this, dx, dy)
        val layoutManager = this@addLastItemListener.layoutManager as LinearLayoutManager
        val itemCount = layoutManager.itemCount//Item count
        val lastElement = layoutManager.findLastVisibleItemPosition()//Last Element
        if (itemCount == 1 || (itemCount > 1 && lastElement == itemCount - 1)) {
            // Fires on every scroll event while the last item is shown, not once, so callers must
            // tolerate repeats.
            onLastItemReached(this)
        }
    })
}

fun RecyclerView.addScrollListener(owner: LifecycleOwner, onScrollStateChanged: (RecyclerView.(newState: Int) -> Unit)? = null, onScrolled: (RecyclerView.(dx: Int, dy: Int) -> Unit)? = null) {
    val listener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = onScrollStateChanged?.invoke(recyclerView, newState) ?: Unit

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = onScrolled?.invoke(recyclerView, dx, dy) ?: Unit
    }

    addOnScrollListener(listener)
    // Detached when the owner is destroyed so the listener does not outlive its lifecycle.
    owner.runOnDestroy { removeOnScrollListener(listener) }
}

fun RecyclerView.bindAppBarScroll(owner: LifecycleOwner, appBarLayout: AppBarLayout) {
    appBarLayout.setShadowColors()
    addScrollListener(owner, onScrolled = { _, _ ->

        appBarLayout.setAppBarElevation(
            verticalScrollRangeNotVisible = computeVerticalScrollRange() - computeVerticalScrollExtent(),
            verticalScrolled = computeVerticalScrollOffset(),
            resources = this@bindAppBarScroll.resources
        )
    })
}

inline fun RecyclerView.setupRecyclerView(
    lifecycleScope: LifecycleCoroutineScope,
    items: Flow<List<*>?>,
    adapter: AdapterConfig,
    fixedSize: Boolean = false,
    layoutManager: RecyclerView.LayoutManager? = null
) {
    // Collection follows lifecycleScope, so list updates stop when that scope is cancelled.
    items.onEach(adapter::submitList).launchIn(lifecycleScope)

    setHasFixedSize(fixedSize)

    // Falls back to a vertical LinearLayoutManager when none is given.
    setLayoutManager(layoutManager ?: LinearLayoutManager(context))

    setAdapter(adapter)
}
