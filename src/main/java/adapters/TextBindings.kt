/*
 * A static setter that binding expressions can call with plain string text.
 */
package adapters

import android.widget.TextView

/** Sets a text view's text; a null text clears it. */
object TextBindings {
    @JvmStatic
    fun setText(view: TextView, text: String?) {
        view.text = text
    }
}
