/*
 * Renders a view into a PNG file in the app cache's screenshots folder. It returns a FileProvider
 * content URI, so another app can read the file as an attachment. Any failure along the way is
 * recorded and yields null.
 */
package app.email

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import app.crashlytics.ExceptionRecorder
import app.factory.datetime.DateTimeProvider
import java.io.File
import java.io.FileOutputStream

internal class ScreenshotTakerImpl(
    private val dateTimeProvider: DateTimeProvider,
    private val crashlytics: ExceptionRecorder,
) : ScreenshotTaker {

    override fun takeScreenshot(view: View): Uri? {
        return try {
            val now = dateTimeProvider.now()
            val timestamp = dateTimeProvider.formatForFileName(now)
            // The name carries the formatted current time, e.g. screenshot__<time>.png.
            val fileName = "screenshot__$timestamp.png"

            // The bitmap takes the view's current size; a zero width or height makes createBitmap
            // throw, which the catch turns into null.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)

            val context = view.context

            val path = File(context.cacheDir, "screenshots")
            // The result is ignored, so an already existing folder is fine.
            path.mkdirs()

            val file = File(path, fileName)
            // use closes the stream even if compress throws; PNG is lossless, so the quality value
            // has no effect.
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }
            // The authority must match a provider declared by the app, or getUriForFile throws and
            // null is returned.
            FileProvider.getUriForFile(
                context,
                "com.application.xeropan.fileprovider",
                file,
            )
        } catch (throwable: Throwable) {
            crashlytics.recordException(throwable, null)
            null
        }
    }
}
