/*
 * Lazily creates and shares one FirebaseAnalytics instance bound to the default FirebaseApp's
 * application context.
 */
package app.analytics

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsHolder {

    @Volatile
    private var analytics: FirebaseAnalytics? = null

    private val lock = Any()

    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics {
        // The volatile read skips the lock once the field is set; the inner check stops two racing
        // first calls from both creating an instance.
        if (analytics == null) {
            synchronized(lock) {
                if (analytics == null) {
                    analytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
                }
            }
        }

        return analytics!!
    }

}
