/*
 * Tracks the foreground activity through lifecycle callbacks and holds it weakly so it can still
 * be garbage collected. The created, started and resumed callbacks each replace the reference. The
 * paused callback clears it.
 */
package app.locale

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class RunningActivityTracker : RunningActivityProvider, Application.ActivityLifecycleCallbacks {

    private var activityReference: WeakReference<Activity>? = null

    override val runningActivity: Activity? get() = activityReference?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityReference = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        activityReference = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        activityReference = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // The reference is cleared whichever activity paused; the next activity's callbacks set it
        // again.
        activityReference = null
    }

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
