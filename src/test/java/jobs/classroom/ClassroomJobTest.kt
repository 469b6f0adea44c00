package jobs.classroom

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.belriria.student.architecture.BelririaApplication
import com.belriria.student.feature.classroom.parent.ClassroomActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner
import stubserver.StandInServer

/**
 * Job 18: a signed-in pupil, already in the German class (so the classroom tab shows), opens the
 * classroom tab, joins the English class by its code (seed "classes") from the join sheet, and the
 * class list shows it; a class of the list opens with its assignments (ClassroomActivity's pages),
 * and its menu (ClassroomMenuFragment, ClassroomMenuLeaveFragment) leaves it.
 */
@RunWith(StandInServerRunner::class)
class ClassroomJobTest {

    private var pupilId = 0L

    /** The pupil joined the German class earlier (the classroom API's join, as from another device); the app starts on the classroom tab. */
    private fun classroomTab(): AppHost {
        val email = "pupil${System.nanoTime()}@example.test"
        val token = SignedInUser.signIn(email)
        val component = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl
        val id = runBlocking { component.userRepositoryProvider.get().getCurrentUser() }.id
        pupilId = id
        OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "classroom/students/DEU456/join")
            .header("x-api-key", StandInServer.CLASSROOM_KEY)
            .post("""{"token":"$token","externalId":$id}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        SignedInUser.signIn(email)
        val host = AppHost()
        host.launch()
        host.settle(3000)
        // the consent sheet the dashboard opens first
        host.run("tap Consent home secondary")
        host.run("tap nav_classroom")
        host.settle(2000)
        return host
    }

    /** The join sheet's checkboxes (terms, privacy policy), which have no text of their own. */
    private fun sheetCheckBoxes(): List<CheckBox> {
        val found = mutableListOf<CheckBox>()
        fun walk(v: View) {
            if (v is CheckBox && v.isShown) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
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
        host.run("type input_field abc123")
        host.settle(2000)
        host.show()
        // the class found by its code, with its teacher
        assertTrue(host.texts().toString(), host.texts().any { "Ms Green" in it })
        // the pupil accepts the terms and the privacy policy
        val boxes = sheetCheckBoxes()
        assertEquals(2, boxes.size)
        boxes.forEach { it.performClick(); host.settle() }
        host.run("tap Classroom join")
        host.settle(3000)
        host.show()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("English A1 - Monday group", "German beginners")))
    }

    @Test
    fun aClassOfTheListOpensWithItsAssignments() {
        val host = classroomTab()
        host.run("tap German beginners")
        host.settle(3000)
        host.show()
        assertEquals(ClassroomActivity::class.java.name, host.activity!!.javaClass.name)
        assertTrue(host.texts().toString(), "Lesson: In the kitchen" in host.texts())
    }

    /** What the user sees after leaving is not checked: the assignments pages still load the left class (see the report). */
    @Test
    fun leavingAClassFromItsMenu() {
        val host = classroomTab()
        host.run("tap German beginners")
        host.settle(3000)
        host.run("tap infoMenuItem")
        host.settle(1000)
        host.show()
        host.run("tap Leave class")
        host.settle(1000)
        host.show()
        // the leave sheet's leave button
        host.run("tap Leave class")
        host.settle(3000)
        host.show()
        val classes = OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "classroom/students/$pupilId/classes")
            .header("x-api-key", StandInServer.CLASSROOM_KEY).build()).execute().use { it.body!!.string() }
        assertTrue(classes, "DEU456" !in classes)
    }
}
