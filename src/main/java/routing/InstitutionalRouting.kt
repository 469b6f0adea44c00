/*
 * Routes two screen actions through LessonNavigator: opening a FAQ URL, and starting login by
 * restarting the app.
 */
package routing

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.navigation2.LessonNavigator

/** Opens a FAQ page; with a [launcher] the caller hears when it closes. */
fun FragmentActivity.openFaqAction(url: String, launcher: ActivityResultLauncher<Intent>?) {
    // launcher may be null and is passed on to openUrl as it is.
    LessonNavigator.openUrl(this, url, launcher)
}

/** Login goes through onboarding, which starts over from its first screen. */
fun FragmentActivity.startLoginActivity() {
    LessonNavigator.restartApp(this)
}
