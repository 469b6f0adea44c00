/*
 * Navigation directions from the profile screen to the info screen, carrying a single InfoType
 * under the key "infoType". arguments builds a new Bundle on every read. It stores the value as
 * Parcelable if InfoType implements Parcelable, otherwise as Serializable, and throws
 * UnsupportedOperationException if it implements neither.
 */
package app.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.billing.info.InfoType
import java.io.Serializable

public data class ProfileToInfoAction(
    public val infoType: InfoType,
) : NavDirections {
    /**
     * Fixed destination action for every instance; only the argument varies.
     */
    public override val actionId: Int = R.id.action_profileFragment_to_infoFragment6

    public override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() {
            val result = Bundle()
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

    public override fun toString(): String = "ActionProfileFragmentToInfoFragment6(infoType=$infoType)"
}
