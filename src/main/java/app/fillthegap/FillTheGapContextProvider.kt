/*
 * Contract for a Context holder that is filled in after construction through setContext.
 */
package app.fillthegap

import android.content.Context

/**
 * Supplies the Context used for fonts and colors; get returns null when no context is set.
 */
interface FillTheGapContextProvider {
    fun setContext(context: Context)
    fun get(): Context?
}
