package app.localization

import android.content.Context
import app.locale.RunningActivityProvider

class ResourceProvider(private val applicationContext: Context, private val runningActivityProvider: RunningActivityProvider) {
    /**
     * Ezzel lehet stringet ResId-bol lekerni.
     * Ha van futo ActivityContext, akkor azt hasznaljuk a string lekerdezesere.
     * Egyebkent az ApplicationContext-tel kerjuk le.
     */
    fun getStringResource(resourceId: Int): String {
        // The activity's resources can be configured differently from the application context's,
        // so they win when present.
        return runningActivityProvider.runningActivity?.getString(resourceId) ?: applicationContext.getString(resourceId)
    }

    fun getString(resourceId: Int): String = getStringResource(resourceId)
}
