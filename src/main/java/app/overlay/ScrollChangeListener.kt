/*
 * A scroll callback that first forwards each event to an optional inner callback. It then measures
 * how far the scroll view's first child is taller than the viewport and passes that value with
 * scrollY to updateAppBarOnScroll.
 */
package app.overlay

import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout

internal class ScrollChangeListener(
    private val onScrollChange: ((NestedScrollView, Int, Int, Int, Int) -> Unit)?,
    private val scrollView: NestedScrollView,
    private val appBarLayout: AppBarLayout
) : (NestedScrollView, Int, Int, Int, Int) -> Unit {
    override fun invoke(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        onScrollChange?.invoke(v, scrollX, scrollY, oldScrollX, oldScrollY)
        val scrollViewChild = v.getChildAt(0)
        // For example, a 1500 px child in a 1000 px view gives a diff of 500.
        val diff = scrollViewChild.measuredHeight - v.measuredHeight
        updateAppBarOnScroll(diff, scrollY, scrollView.resources, appBarLayout)
    }
}
