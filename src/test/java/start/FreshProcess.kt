/*
 * Resets WorkManager's static singletons by reflection each time Robolectric sets up an
 * application's state.
 */
package start

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each Robolectric test boots the manifest's Application anew in the same JVM, as if a new process
 * started; a real new process has no WorkManager yet. This forgets the previous test's WorkManager
 * before the next Application's onCreate initialises its own.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val impl = Class.forName("androidx.work.impl.WorkManagerImpl", true, javaClass.classLoader)
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            // Each field is set to null with a null receiver, as it is static. A missing field
            // throws NoSuchFieldException, and setup then fails.
            impl.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }
}
