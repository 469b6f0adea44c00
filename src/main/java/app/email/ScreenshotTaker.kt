/*
 * Contract for capturing a view as a shareable image URI, nullable.
 */
package app.email

import android.net.Uri
import android.view.View

interface ScreenshotTaker {

    fun takeScreenshot(view: View): Uri?
}
