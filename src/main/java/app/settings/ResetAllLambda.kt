package app.settings

import app.datastore.AppSettings

/**
 * Suspend lambda used by the settings repository's resetAll to replace
 * the current settings.
 *
 * Ignores the current value and always returns a fresh, default [AppSettings].
 */
internal class ResetAllLambda : suspend (AppSettings)
        -> AppSettings {

    /**
     * current is never read, so no field survives a reset.
     */
    override suspend fun invoke(current: AppSettings)
        : AppSettings {

        // Defaults come solely from the AppSettings constructor.
        return AppSettings()
    }
}
