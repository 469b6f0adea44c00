/*
 * Builds the navigation directions from the shop screen to the info screen, carrying a single
 * InfoType argument under the bundle key "infoType".
 */
package shop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.billing.info.InfoType
import java.io.Serializable

data class ActionShopFragmentToInfoFragment(
    val infoType: InfoType
) : NavDirections {

    /**
     * action_shopFragment_to_infoFragment
     */
    override val actionId = R.id.action_shopFragment_to_infoFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A new Bundle is built on each read. The checks test the InfoType class, not the
            // instance, so every instance takes the same branch.
            if (Parcelable::class.java.isAssignableFrom(InfoType::class.java)) {
                result.putParcelable("infoType", this.infoType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InfoType::class.java)) {
                result.putSerializable("infoType", this.infoType as Serializable)
            } else {
                // Reached only if InfoType is neither Parcelable nor Serializable. Java enums are
                // Serializable, so an enum goes through the putSerializable branch.
                throw UnsupportedOperationException(
                    InfoType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
