package dashboard

import android.content.Intent
import app.dashboard.viewmodel.DashboardActivityArgs
import com.belriria.student.feature.dashboard.DashboardActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * A user who signed in and chose a level on an earlier run opens the dashboard with the intent
 * the onboarding activity sends a finished user (OnboardingActivity.openDashboard).
 */
object AtDashboard {
    fun open(level: Int = 1): AppHost {
        val token = SignedInUser.signIn()
        OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "1/users/profile/")
            .header("Auth-Token", token)
            .post("""{"user_level":$level}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val app = RuntimeEnvironment.getApplication()
        // Animations off, as in a device's developer options: the dashboard's endless placeholders end.
        android.animation.ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
        app.startActivity(Intent(app, DashboardActivity::class.java).putExtras(DashboardActivityArgs(null).toBundle())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return AppHost().apply { settle(2000) }
    }
}
