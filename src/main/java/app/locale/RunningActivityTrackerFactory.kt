/*
 * Each get call creates a new RunningActivityTracker, registers it for the application's activity
 * lifecycle callbacks, and then returns it.
 */
package app.locale

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider

class RunningActivityTrackerFactory(
    applicationProvider: dagger.internal.Provider<Application>
) : Factory<Any> {

    private val applicationProvider: Provider<Application> = applicationProvider

    override fun get(): Any {
        val application = applicationProvider.get()
        val runningActivityTracker = RunningActivityTracker()
        application.registerActivityLifecycleCallbacks(runningActivityTracker)
        return runningActivityTracker
    }
}
