/*
 * Navigation directions from the learn screen to the in-app message screen, carrying a
 * Notification under the key "inAppMessage". arguments chooses Parcelable or Serializable storage
 * from the Notification class and throws UnsupportedOperationException when that class is neither.
 */
package dashboard.learn

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.model.notification.Notification
import java.io.Serializable

data class InAppMessageFragmentAction(private val inAppMessage: Notification) : NavDirections {
    override val actionId: Int = R.id.action_learnFragment_to_inAppMessageFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Notification::class.java)) {
                result.putParcelable("inAppMessage", this.inAppMessage as Parcelable)
            } else {
                // This is reached only when Notification is not Parcelable. With neither interface
                // the value cannot go into a Bundle, so the getter throws to its caller.
                if (!Serializable::class.java.isAssignableFrom(Notification::class.java)) {
                    throw UnsupportedOperationException(
                        Notification::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                result.putSerializable("inAppMessage", this.inAppMessage as Serializable)
            }

            return result
        }

    override fun toString(): String =
        "ActionLearnFragmentToInAppMessageFragment(inAppMessage=$inAppMessage)"
}
