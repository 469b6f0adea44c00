package jobs.classroom

import com.belriria.student.architecture.BelririaApplication
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner
import stubserver.StandInServer

/**
 * Job 18 (first part): a signed-in pupil, already in one class (so the classroom tab shows), opens
 * the classroom tab and sees the class in the class list. Joining by code from here: not yet.
 */
@RunWith(StandInServerRunner::class)
class ClassroomJobTest {
    @Test
    fun theClassroomTabListsThePupilsClass() {
        val email = "pupil${System.nanoTime()}@example.test"
        val token = SignedInUser.signIn(email)
        val component = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl
        val id = runBlocking { component.userRepositoryProvider.get().getCurrentUser() }.id
        // The pupil joined the German class earlier (the classroom API's join, as from another device).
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
        assertTrue(host.texts().toString(), "German beginners" in host.texts())
    }
}
