package browser

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.navigation2.LessonNavigator

/** Opens [url]; with a [launcher] the caller hears when the page closes. */
fun FragmentActivity.openBrowser(url: String, launcher: ActivityResultLauncher<Intent>?) {
    LessonNavigator.openUrl(this, url, launcher)
}
