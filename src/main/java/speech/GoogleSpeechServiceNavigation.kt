/*
 * Sends the user out of the app to install a speech recognition service, or to adjust it, by its
 * package name.
 */
package speech

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the store page of the speech recognition service so the user can install or update it.
 * Throws ActivityNotFoundException when no store app can handle the link.
 */
fun Activity.downloadGoogleSpeechRecognitionModule(packageName: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
}

/**
 * Opens the system settings page of the speech recognition service, where it can be enabled.
 */
fun Activity.navigateToGoogleSettings(packageName: String) {
    // FLAG_ACTIVITY_NEW_TASK opens the system settings page in its own task rather than stacking
    // it onto the app's task.
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
