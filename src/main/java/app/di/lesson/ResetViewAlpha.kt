/*
 * Makes one view fully opaque when invoked, here at animation start.
 */
package app.di.lesson

import android.view.View

class ResetViewAlpha(private val view: View) : () -> Unit {
    override fun invoke() {
        view.alpha = 1f
    }
}
