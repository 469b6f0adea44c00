/*
 * Static, Java-callable wrappers that forward the view and flag unchanged to the shared setGone
 * and setVisible helpers.
 */
package bindings

import android.view.View
import app.ui.bindings.setGone
import app.ui.bindings.setVisible

/** Visibility adapters the learn screen's binding calls: gone / visible when the flag is true. */
object ViewBindings {
    @JvmStatic
    fun isGone(view: View, isGone: Boolean) = setGone(view, isGone)

    @JvmStatic
    fun isVisible(view: View, isVisible: Boolean) = setVisible(view, isVisible)
}
