/*
 * Rebuilds the in-app message screen's navigation arguments from a Bundle. It requires a non-null
 * Notification under the key "inAppMessage" and throws an exception in any other case.
 */
package app.di.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.model.notification.Notification
import java.io.Serializable

data class InAppMessageFragmentArgs(
    val inAppMessage: Notification
) : NavArgs {
    companion object {
        @SuppressWarnings("unchecked")
        @JvmStatic
        fun fromBundle(bundle: Bundle): InAppMessageFragmentArgs {
            // Set before reading so the Bundle can rebuild the stored Notification with this
            // class's loader.
            bundle.classLoader = InAppMessageFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("inAppMessage")) {
                throw IllegalArgumentException("Required argument \"inAppMessage\" is missing and does not have an android"
                        + ":defaultValue")
            }
            // Depends only on the Notification type, so it fails on every call or on none.
            if (!Parcelable::class.java.isAssignableFrom(Notification::class.java)
                    && !Serializable::class.java.isAssignableFrom(Notification::class.java)) {
                throw UnsupportedOperationException(Notification::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A value of another type under the key makes this cast throw ClassCastException.
            val inAppMessage = bundle.get("inAppMessage") as Notification?
            if (inAppMessage == null) {
                throw IllegalArgumentException("Argument \"inAppMessage\" is marked as non-null but was passed a null value.")
            }
            return InAppMessageFragmentArgs(inAppMessage)
        }
    }
}
