/*
 * Builds the navigation action from the welcome screen to the info screen, with an
 * InfoType.UserAlreadyPro as its only argument. Each read of arguments creates a new Bundle, which
 * stores the value under "infoType".
 */
package app.factory.language

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.billing.info.InfoType
import java.io.Serializable

data class ActionWelcomeFragmentToInfoFragment3(
    private val infoType: InfoType.UserAlreadyPro
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_welcomeFragment_to_infoFragment3

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check uses the base InfoType class, not the UserAlreadyPro subtype. Parcelable
            // wins when both interfaces apply, and if neither applies, reading arguments throws
            // instead of returning a Bundle.
            if (Parcelable::class.java.isAssignableFrom(InfoType::class.java)) {
                result.putParcelable("infoType", this.infoType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InfoType::class.java)) {
                result.putSerializable("infoType", this.infoType as Serializable)
            } else {
                throw UnsupportedOperationException(InfoType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
