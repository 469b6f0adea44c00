/*
 * Drives the classroom tab through the whole app with AppHost. Most tests first make a fresh pupil
 * and put it in classes by calling the server's classroom API directly with
 * StandInServer.CLASSROOM_KEY. They then sign in again, and only then launch, so the app starts
 * with those classes already in place. Polling loops, mostly up to 60 rounds of 250 ms, wait for
 * screens, badges and server state. catchUncaught and restoreHandler wrap every test so that
 * exceptions the app's thread cannot handle are collected in uncaught rather than ending the run;
 * the leave tests assert that the list stays empty.
 */
package jobs.classroom

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.application.xeropan.R
import com.belriria.student.architecture.BelririaApplication
import com.belriria.student.feature.classroom.parent.ClassroomActivity
import com.belriria.student.feature.onboarding.OnboardingActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.user.settings.SettingKey
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import com.belriria.student.feature.dashboard.DashboardActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import io.branch.referral.Branch
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner
import stubserver.StandInServer

/**
 * Job 18: a signed-in pupil, already in the German class (so the classroom tab shows), opens the
 * classroom tab, joins the English class by its code (seed "classes") from the join sheet, and the
 * class list shows it; a class of the list opens with its assignments (ClassroomActivity's pages),
 * and its menu (ClassroomMenuFragment, ClassroomMenuLeaveFragment) leaves it. A classroom invitation
 * link at launch opens the join sheet with its code.
 */
@RunWith(StandInServerRunner::class)
class ClassroomJobTest {

    /**
     * Set by classroomTab for the class checks made directly against the server; it stays 0 until
     * then.
     */
    private var pupilId = 0L
    /**
     * The token from the second sign-in, used for calls made directly as the pupil.
     */
    private var pupilToken = ""

    /** What the app's thread could not handle (an uncaught exception would end the app on a phone). */
    private val uncaught = mutableListOf<Throwable>()
    /**
     * The thread's previous handler, which may be null; it is put back after each test.
     */
    private var handler: Thread.UncaughtExceptionHandler? = null

    @Before
    fun catchUncaught() {
        handler = Thread.currentThread().uncaughtExceptionHandler
        // Collects the uncaught exceptions of the test thread, which under Robolectric also runs
        // the main looper, so a crash in the app's UI code becomes a failed assertion.
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> uncaught += e }
    }

    @After
    fun restoreHandler() {
        Thread.currentThread().uncaughtExceptionHandler = handler
    }

    /** The pupil joined the German class earlier (the classroom API's join, as from another device); the app starts on the classroom tab. */
    private fun classroomTab(): AppHost {
        // System.nanoTime makes each address new, so every call gets a pupil with no classes yet.
        val email = "pupil${System.nanoTime()}@example.test"
        val token = SignedInUser.signIn(email)
        val component = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl
        // The app's own user repository supplies the id that the classroom API takes as
        // externalId.
        val id = runBlocking { component.userRepositoryProvider.get().getCurrentUser() }.id
        pupilId = id
        // The join body carries the pupil's token and id. close() drops the answer unread, so a
        // failed join only shows up later as a missing class.
        OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "classroom/students/DEU456/join")
            .header("x-api-key", StandInServer.CLASSROOM_KEY)
            .post("""{"token":"$token","externalId":$id}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        // The pupil signs in again after the join, and this newer token is kept in pupilToken.
        pupilToken = SignedInUser.signIn(email)
        val host = AppHost()
        host.launch()
        // the consent sheet the dashboard opens first
        host.waitFor("Consent home secondary")
        host.run("tap Consent home secondary")
        // the classroom tab shows once the pupil's classes are in
        for (i in 1..60) if (host.activity?.findViewById<View>(R.id.nav_classroom)?.isShown != true) host.settle(250)
        host.run("tap nav_classroom")
        host.waitFor("German beginners")
        return host
    }

    /** Lets the app work until [text] is on the screen (a loaded machine is slow). */
    private fun AppHost.waitFor(text: String) {
        // Stops early once the text shows. After 60 rounds it returns anyway and leaves the
        // caller's assertion to fail.
        for (i in 1..60) if (text !in texts()) settle(250)
    }

    /** The join sheet's checkboxes (terms, privacy policy), which have no text of their own. */
    private fun sheetCheckBoxes(): List<CheckBox> {
        val found = mutableListOf<CheckBox>()
        fun walk(v: View) {
            if (v is CheckBox && v.isShown) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // Walks the last dialog that is still showing, which is the join sheet, and collects its
        // shown checkboxes depth first.
        walk(ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView)
        return found
    }

    @Test
    fun joiningByCodeFromTheClassroomTabListsTheClass() {
        val host = classroomTab()
        host.show()
        assertTrue(host.texts().toString(), "German beginners" in host.texts())

        host.run("tap Classroom class join")
        host.settle(1000)
        host.show()
        // The code is typed in lower case, while the join calls elsewhere use ABC123, so the test
        // expects the class to be found regardless of case.
        host.run("type input_field abc123")
        for (i in 1..60) if (host.texts().none { "Ms Green" in it }) host.settle(250)
        host.show()
        // the class found by its code, with its teacher
        assertTrue(host.texts().toString(), host.texts().any { "Ms Green" in it })
        // the pupil accepts the terms and the privacy policy
        val boxes = sheetCheckBoxes()
        // Exactly two boxes, for the terms and the privacy policy; the join button is tapped only
        // after both are ticked.
        assertEquals(2, boxes.size)
        boxes.forEach { it.performClick(); host.settle() }
        host.run("tap Classroom join")
        host.waitFor("English A1 - Monday group")
        host.show()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("English A1 - Monday group", "German beginners")))
        // the tab's badge follows: the open assignments of both classes (English 2, German 1)
        fun badge() = host.activity!!.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.getBadge(R.id.nav_classroom)
        // Waits up to 20 rounds of 250 ms for the badge to reach 3, that is 2 open assignments in
        // English plus 1 in German; a missing badge reads as null and the loop keeps waiting.
        for (i in 1..20) if (badge()?.number != 3) host.settle(250)
        assertEquals(3, badge()?.number)
    }

    /** The pupil read the welcome message; back on the learn tab the classroom message's Open leaves the pupil on the classroom tab. */
    @Test
    fun theClassroomMessagesOpenShowsTheClassroomTab() {
        val host = classroomTab()
        // Marks the welcome message read as the pupil with an empty POST body, so the learn tab
        // shows the classroom message next.
        OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "2/notifications/9001/read")
            .header("Auth-Token", pupilToken).post(ByteArray(0).toRequestBody()).build()).execute().close()
        host.run("tap Learn")
        host.waitFor("New assignment")
        host.run("tap Open")
        host.settle(2000)
        host.show()
        // Open must switch the dashboard's bottom navigation to the classroom item.
        assertEquals(R.id.nav_classroom, host.activity!!.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId)
        assertTrue(host.texts().toString(), "German beginners" in host.texts())
    }

    @Test
    fun aClassOfTheListOpensWithItsAssignments() {
        val host = classroomTab()
        host.run("tap German beginners")
        host.waitFor("Lesson: In the kitchen")
        host.show()
        // Comparing class names requires the activity on top to be ClassroomActivity itself.
        assertEquals(ClassroomActivity::class.java.name, host.activity!!.javaClass.name)
        assertTrue(host.texts().toString(), "Lesson: In the kitchen" in host.texts())
    }

    /** The refetched user reloads the left class's assignments as the screen closes: the class's refusal is no crash. */
    @Test
    fun leavingAClassFromItsMenu() {
        val host = classroomTab()
        host.run("tap German beginners")
        host.waitFor("Lesson: In the kitchen")
        host.run("tap infoMenuItem")
        host.waitFor("Leave class")
        host.show()
        host.run("tap Leave class")
        host.waitFor("Cancel")
        host.show()
        // the leave sheet's leave button
        host.run("tap Leave class")
        // Waits while ClassroomActivity is still on top, for at most 15 s.
        for (i in 1..60) if (host.activity is ClassroomActivity) host.settle(250)
        host.show()
        // Asks the classroom API directly which classes the pupil is in; the German class's code
        // must be gone.
        val classes = OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "classroom/students/$pupilId/classes")
            .header("x-api-key", StandInServer.CLASSROOM_KEY).build()).execute().use { it.body!!.string() }
        assertTrue(classes, "DEU456" !in classes)
        // the pupil lands on the dashboard, which finished as the class opened
        host.settleUntil { host.activity is DashboardActivity }
        assertEquals(DashboardActivity::class.java.name, host.activity?.javaClass?.name)
        // The left class's refusal, when its assignments reload, must not surface as an uncaught
        // exception.
        assertTrue(uncaught.toString(), uncaught.isEmpty())
    }

    /** The pupil was taken out of the class elsewhere while its screen is open: the closed page's refusal shows as an error. */
    @Test
    fun aClassLeftElsewhereShowsAnErrorOnItsNextPage() {
        val host = classroomTab()
        host.run("tap German beginners")
        host.waitFor("Lesson: In the kitchen")
        // The pupil leaves the German class through the API's DELETE while its screen stays open,
        // and the app finds out only on its next request.
        OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "classroom/students/$pupilId/leave/cls-2?token=$pupilToken")
            .header("x-api-key", StandInServer.CLASSROOM_KEY).delete().build()).execute().close()
        host.run("tap Closed assignments")
        // The generic error dialog's text is expected here rather than a crash.
        host.waitFor("Error dialog desc unexpected")
        host.show()
        assertTrue(uncaught.toString(), uncaught.isEmpty())
        assertTrue(host.texts().toString(), "Error dialog desc unexpected" in host.texts())
    }

    /** Branch's own sessions stay silent here: the test hands the link's answer over itself. */
    @Implements(Branch.InitSessionBuilder::class)
    class SilentBranchSession {
        @Implementation
        fun init() = Unit

        /**
         * reInit is silenced in the same way.
         */
        @Implementation
        fun reInit() = Unit
    }

    /** The pupil in both classes: the classroom tab's badge counts the open assignments (English 2, its third past due; German 1). */
    @Test
    fun theClassroomTabsBadgeCountsTheOpenAssignments() {
        val email = "pupil${System.nanoTime()}@example.test"
        val token = SignedInUser.signIn(email)
        val component = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl
        val id = runBlocking { component.userRepositoryProvider.get().getCurrentUser() }.id
        // Joins both classes before the app starts, so the first badge already counts both.
        for (code in listOf("ABC123", "DEU456")) OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "classroom/students/$code/join")
            .header("x-api-key", StandInServer.CLASSROOM_KEY)
            .post("""{"token":"$token","externalId":$id}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        SignedInUser.signIn(email)
        val host = AppHost()
        host.launch()
        host.waitFor("Consent home secondary")
        host.run("tap Consent home secondary")
        fun badge() = host.activity?.findViewById<BottomNavigationView>(R.id.bottom_nav)?.getBadge(R.id.nav_classroom)
        // Waits until the badge reaches 3; before the classroom item exists, the badge is null.
        for (i in 1..60) if (badge()?.number != 3) host.settle(250)
        host.show()
        assertEquals(3, badge()?.number)
        // The count alone is not enough: the badge must also be visible.
        assertTrue(badge()!!.isVisible)
    }

    /** Branch's answer for a classroom invitation link (open key 99), handed to the launch screen, opens the join sheet with the class. */
    @Test
    @Config(shadows = [SilentBranchSession::class])
    fun anInvitationLinkAtLaunchJoinsTheClass() {
        SignedInUser.signIn()
        val component = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl
        // Stores the consent request as already shown, so this launch needs no consent tap before
        // the join sheet.
        runBlocking { component.userSettingsRepositoryImplProvider.get().saveSettings(mapOf(SettingKey.CONSENT_MODE_REQUEST_SHOWN to true)).first() }
        val id = runBlocking { component.userRepositoryProvider.get().getCurrentUser() }.id
        // Branch's answer reaches the launch screen as it starts (from Branch's cache), before its dispatcher first looks.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Only OnboardingActivity is handed the link data; every other activity passes through
            // untouched.
            override fun onActivityPreStarted(a: Activity) { if (a is OnboardingActivity) a.onBranchDataReceived(JSONObject().put("openKey", "99").put("code", "ABC123")) }
            override fun onActivityStarted(a: Activity) = Unit
            override fun onActivityCreated(a: Activity, b: Bundle?) = Unit
            override fun onActivityResumed(a: Activity) = Unit
            override fun onActivityPaused(a: Activity) = Unit
            override fun onActivityStopped(a: Activity) = Unit
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) = Unit
            override fun onActivityDestroyed(a: Activity) = Unit
        })
        val host = AppHost()
        host.launch()
        // Waits up to 240 rounds of 250 ms (60 s), longer than the other waits, for the join sheet
        // to show the class's teacher.
        for (i in 1..240) if (host.texts().none { "Ms Green" in it }) {
            // the launch's in-app message may come first; closing it uncovers the join sheet
            if ("Welcome!" in host.texts()) host.run("tap Start")
            host.settle(250)
        }
        host.show()
        assertTrue(host.texts().toString(), host.texts().any { "Ms Green" in it })
        sheetCheckBoxes().forEach { it.performClick(); host.settle() }
        host.run("tap Classroom join")
        // Reads the pupil's current classes from the classroom API each time it is called.
        fun classes() = OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "classroom/students/$id/classes")
            .header("x-api-key", StandInServer.CLASSROOM_KEY).build()).execute().use { it.body!!.string() }
        // The join happens in the app's own time, so the server is polled for up to 40 rounds
        // until the class code appears.
        for (i in 1..40) if ("ABC123" !in classes()) host.settle(250)
        host.show()
        assertTrue(classes(), "ABC123" in classes())
    }

    /** The English class's closed tab lists its past-due assignment, not its open ones. */
    @Test
    fun theClosedTabListsTheClosedAssignments() {
        val email = "pupil${System.nanoTime()}@example.test"
        val token = SignedInUser.signIn(email)
        val component = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl
        val id = runBlocking { component.userRepositoryProvider.get().getCurrentUser() }.id
        // Only the English class is joined here, so the classroom tab lists just that class.
        OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "classroom/students/ABC123/join")
            .header("x-api-key", StandInServer.CLASSROOM_KEY)
            .post("""{"token":"$token","externalId":$id}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        SignedInUser.signIn(email)
        val host = AppHost()
        host.launch()
        host.waitFor("Consent home secondary")
        host.run("tap Consent home secondary")
        for (i in 1..60) if (host.activity?.findViewById<View>(R.id.nav_classroom)?.isShown != true) host.settle(250)
        host.run("tap nav_classroom")
        host.waitFor("English A1 - Monday group")
        host.run("tap English A1 - Monday group")
        host.waitFor("Lesson: At the station")
        host.run("tap Closed assignments")
        // Chat with Sam is the past-due assignment, so it shows under the closed tab.
        host.waitFor("Chat with Sam")
        host.show()
        assertTrue(host.texts().toString(), "Chat with Sam" in host.texts())
        // The open assignment from the class's first page must not appear in the closed list.
        assertTrue(host.texts().toString(), "Lesson: At the station" !in host.texts())
    }
}
