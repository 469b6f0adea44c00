/*
 * Implements ToastManager with Android Toast, using the Application as context, so no Activity is
 * held by the toast.
 */
package toast

import android.app.Application
import android.widget.Toast

/** Shows each message as a short toast from the application context. */
class ToastManagerImpl(private val application: Application) : ToastManager {
    override fun show(message: String) {
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
    }
}
