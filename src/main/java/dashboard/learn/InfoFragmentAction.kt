/*
 * Navigation directions from the learn screen to an info screen, carrying the InfoType to show
 * under the key "infoType". arguments reads the interfaces of InfoType to choose between
 * putParcelable and putSerializable, and throws if it has neither.
 */
package dashboard.learn

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.billing.info.InfoType
import java.io.Serializable

data class InfoFragmentAction(private val infoType: InfoType) : NavDirections {
    override val actionId: Int = R.id.action_learnFragment_to_infoFragment5

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // An enum that is not Parcelable is still Serializable, as every Java enum is, so it
            // takes the putSerializable branch.
            if (Parcelable::class.java.isAssignableFrom(InfoType::class.java)) {
                result.putParcelable("infoType", this.infoType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(InfoType::class.java)) {
                    throw UnsupportedOperationException(
                        InfoType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                result.putSerializable("infoType", this.infoType as Serializable)
            }

            return result
        }

    override fun toString(): String =
        "ActionLearnFragmentToInfoFragment5(infoType=$infoType)"
}
