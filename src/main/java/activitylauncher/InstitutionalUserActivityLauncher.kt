/*
 * Builds the intent for the institutional user screen and puts the mode into its extras through
 * the args bundle. It then starts the screen either through a result launcher or directly. A
 * second top-level function gives Java callers a static form that takes the activity as a
 * parameter.
 */
package activitylauncher

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.auth.InstitutionalUserActivityArgs
import com.belriria.student.feature.institutional_user.InstitutionalUserActivity
import com.belriria.student.feature.institutional_user.InstitutionalUserActivityMode

/**
 * Opens the institutional user screen in [mode]; through [launcher] when the caller wants its
 * result back, else as a plain start.
 */
fun Activity.startInstitutionalUserActivity(
    launcher: ActivityResultLauncher<Intent>?,
    mode: InstitutionalUserActivityMode,
) {
    val intent = Intent(this, InstitutionalUserActivity::class.java)
        .putExtras(InstitutionalUserActivityArgs(mode).toBundle())
    // A null launcher falls back to startActivity, so no result is delivered back to the caller.
    if (launcher != null) launcher.launch(intent) else startActivity(intent)
}

/**
 * The extension compiles to a static method with the same parameters, so without a distinct JVM
 * name the two functions would clash.
 */
@JvmName("startInstitutionalUserActivityFor")
fun startInstitutionalUserActivity(
    activity: Activity,
    launcher: ActivityResultLauncher<Intent>?,
    mode: InstitutionalUserActivityMode,
) = activity.startInstitutionalUserActivity(launcher, mode)
