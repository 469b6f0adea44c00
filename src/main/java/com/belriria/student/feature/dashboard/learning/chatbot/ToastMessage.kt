/*
 * Shows toasts without a caller-supplied context by taking the application from ActivityThread.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import android.app.ActivityThread
import android.widget.Toast

/** Short messages shown over the chatbot screen as toasts. */
object ToastMessage {

    /** The kind of toast for error messages. */
    const val TOAST_ERROR = "toast_error"

    /**
     * Shows [message] as a short toast from the application context; [name] tells the kind
     * ([TOAST_ERROR]). A blank message, or no running application, shows nothing.
     */
    fun show(name: String, message: String) {
        val application = ActivityThread.currentApplication() ?: return
        if (message.isBlank()) return
        // Only the error kind gets the long duration; any other name shows briefly.
        val duration = if (name == TOAST_ERROR) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        // Toast.makeText throws on a thread without a Looper, so show has to be called from one,
        // such as the main thread.
        Toast.makeText(application, message, duration).show()
    }
}
