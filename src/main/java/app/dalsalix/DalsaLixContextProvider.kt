package app.dalsalix

import android.content.Context

/**
 * Supplies the Context used for fonts and colors; get returns null when no context is set.
 */
interface DalsaLixContextProvider {
    fun setContext(context: Context)
    fun get(): Context?
}
