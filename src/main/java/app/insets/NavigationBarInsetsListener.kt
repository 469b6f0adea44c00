/*
 * Keeps a view clear of the navigation bar by turning its insets into FrameLayout margins each
 * time insets are dispatched.
 */
package app.insets

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The insets listener of WindowInsetsHandler against androidx.core's real API: the navigation bar
 * inset (type 2) goes to the left, bottom and right margins; the top margin stays as laid out and
 * the insets are passed on unconsumed.
 */
class NavigationBarInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // The cast throws unless the view sits in a FrameLayout.
        val params = view.layoutParams as FrameLayout.LayoutParams
        // Margins are overwritten, not added to, so a margin set in the layout is lost on these
        // three sides.
        params.leftMargin = insets.left
        params.bottomMargin = insets.bottom
        params.rightMargin = insets.right
        // Reassigning layoutParams requests a new layout, which changing the margins alone would
        // not.
        view.layoutParams = params
        return windowInsets
    }
}
