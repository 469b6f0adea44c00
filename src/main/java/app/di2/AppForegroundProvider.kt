/*
 * Reports whether the app process is in the foreground or visible, as a Boolean binding. get fills
 * a RunningAppProcessInfo through ActivityManager.getMyMemoryState and checks its importance. If
 * anything throws, the exception goes to the injected ExceptionRecorder and the answer falls back
 * to false.
 */
package app.di2

import modules.AppModule
import android.app.ActivityManager
import app.crashlytics.ExceptionRecorder

class AppForegroundProvider(private val module: AppModule, crashlyticsProvider: dagger.internal.Provider<ExceptionRecorder>) : dagger.internal.Factory<Boolean> {
    override fun get(): Boolean {
        val crashlytics = crashlyticsProvider.get()
        try {
            val appProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(appProcessInfo)
            // Both IMPORTANCE_FOREGROUND and IMPORTANCE_VISIBLE count as true; any other
            // importance, such as a cached or service process, gives false.
            return appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
        } catch (e: Exception) {
            crashlytics.recordException(e, null)
        }

        return false
    }
    private val crashlyticsProvider: javax.inject.Provider<ExceptionRecorder> = crashlyticsProvider


}
