/*
 * Holds the context only weakly, so get() returns null before setContext is called or once the
 * context has been garbage collected.
 */
package app.fillthegap

import android.content.Context
import java.lang.ref.WeakReference

class WeakContextProvider : FillTheGapContextProvider {

    private var contextReference: WeakReference<Context>? = null

    override fun setContext(context: Context) {
        contextReference = WeakReference(context)
    }

    override fun get(): Context? {
        return contextReference?.get()
    }
}
