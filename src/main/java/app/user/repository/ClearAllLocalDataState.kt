/*
 * Resets the settings when local data is wiped.
 */
package app.user.repository

import app.datastore.AppSettings

/**
 * Clearing all local data (logout, deleted user): the stored settings go back to what a fresh
 * install starts with.
 */
object ClearAllLocalDataState {
    /**
     * Ignores its argument and returns a default AppSettings.
     */
    fun reset(@Suppress("UNUSED_PARAMETER") settings: AppSettings): AppSettings = AppSettings()
}
