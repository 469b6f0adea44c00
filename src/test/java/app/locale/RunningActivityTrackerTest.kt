/*
 * Checks that RunningActivityTracker, registered as the application's activity lifecycle
 * callbacks, exposes the resumed activity and clears it when that activity pauses.
 */
package app.locale

import android.app.Activity
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RunningActivityTrackerTest {

    @Test
    fun tracksTheResumedActivityAndForgetsItOnPause() {
        val tracker = RunningActivityTracker()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker)
        // setup() runs create, start and resume, so the tracker has already seen the resume.
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(controller.get(), tracker.runningActivity)
        controller.pause()
        assertNull(tracker.runningActivity)
    }
}
