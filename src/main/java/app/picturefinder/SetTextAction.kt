/*
 * Wraps a TextView and a string as a no-argument function that sets that text when invoked.
 */
package app.picturefinder

import android.widget.TextView


class SetTextAction(private val view: TextView, private val text: String) : Function0<Unit> {
    override fun invoke() {
        view.text = this.text
    }
}
