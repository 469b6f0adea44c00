/*
 * Makes the given star view frame visible when invoked.
 */
package chatbot.ui

import android.view.View
import android.widget.FrameLayout

class ShowStarViewAction(private val starView: FrameLayout) : () -> Unit {
    override fun invoke() {
        starView.visibility = View.VISIBLE
    }
}
