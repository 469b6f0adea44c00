/*
 * Gives the activity currently in the foreground, or null if none.
 */
package app.locale

import android.app.Activity

/** Implemented by [RunningActivityTracker] */
interface RunningActivityProvider {
    val runningActivity: Activity?
}
