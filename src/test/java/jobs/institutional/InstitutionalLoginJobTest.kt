package jobs.institutional

import activitylauncher.startInstitutionalUserActivity
import com.belriria.student.feature.institutional_user.InstitutionalUserActivityMode
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.StandInServerRunner

/**
 * Public-administration login: the institution's token has started a login at the server (poll
 * token back); the app opens its institutional screen as it does, on the verification step.
 */
@RunWith(StandInServerRunner::class)
class InstitutionalLoginJobTest {
    @Test
    fun theInstitutionalScreenOpensOnTheVerificationStep() {
        val poll = OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "1/users/initiate_zero_password_authentication")
            .post("""{"auth":"pa-auth-1"}""".toRequestBody("application/json".toMediaType())).build()).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject["poll_token"].asString
        }
        val host = AppHost()
        host.launch().startInstitutionalUserActivity(null, InstitutionalUserActivityMode.PublicAdministrationLogin("pa-auth-1", poll))
        host.settle(1000)
        assertEquals("com.belriria.student.feature.institutional_user.InstitutionalUserActivity", host.activity!!.javaClass.name)
        host.settle(2000)
        host.show()
        // The verification step asks the user to open the link the institution sent.
        assertTrue(host.texts().toString(), host.texts().contains("We sent you a link. Open it to finish logging in."))
    }
}
