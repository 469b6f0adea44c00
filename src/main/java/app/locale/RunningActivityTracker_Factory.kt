/*
 * Builds RunningActivityTracker for Dagger and registers each new tracker with the application as
 * its activity lifecycle callbacks. get resolves the application and goes through newInstance, so
 * every tracker made either way is registered.
 */
package app.locale

import android.app.Application

/**
 * Dagger's factory of [RunningActivityTracker]: the tracker it makes follows the activities of the
 * given application from the moment it is made.
 */
class RunningActivityTracker_Factory(
    private val applicationProvider: javax.inject.Provider<out Application>
) : dagger.internal.Factory<RunningActivityTracker> {
    override fun get(): RunningActivityTracker = newInstance(applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(applicationProvider: javax.inject.Provider<out Application>): RunningActivityTracker_Factory =
            RunningActivityTracker_Factory(applicationProvider)

        // Registration happens during creation, so each call adds one more registered tracker to
        // the application.
        @JvmStatic
        fun newInstance(application: Application): RunningActivityTracker =
            RunningActivityTracker().also { application.registerActivityLifecycleCallbacks(it) }
    }
}
