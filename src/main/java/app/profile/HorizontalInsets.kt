/*
 * Adds the system bar widths to a view's left and right padding each time insets are applied.
 */
package app.profile

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/** Pads the view by the left and right system bars (edge-to-edge screens in landscape). */
fun View.applyHorizontalSystemWindowInsets() {
    // The padding is captured once, before the listener exists, so repeated inset passes never
    // stack. For example, padding 16 plus a 48 px bar gives 64 every time, not 112 on the second
    // pass.
    val start = paddingLeft
    val end = paddingRight
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(left = start + bars.left, right = end + bars.right)
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
}
