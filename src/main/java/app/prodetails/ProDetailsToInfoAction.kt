/*
 * Navigation directions from the pro details destination to the info destination, carrying
 * infoType under the key "infoType". Equality and hashCode depend only on infoType.
 */
package app.prodetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.billing.info.InfoType
import java.io.Serializable

class ProDetailsToInfoAction(

    val infoType: InfoType

) : NavDirections {

    override val actionId: Int = R.id.action_proDetailsFragment_to_infoFragment2

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
        // Each read of arguments builds a new Bundle.
        val result = Bundle()

        // The branch is chosen at runtime from InfoType's class. Parcelable wins if InfoType
        // implements it. Otherwise Serializable is used, which any enum satisfies. Any other type
        // throws UnsupportedOperationException whenever arguments is read.
        if (Parcelable::class.java.isAssignableFrom(InfoType::class.java)) {
            result.putParcelable("infoType", this.infoType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InfoType::class.java)) {
            result.putSerializable("infoType", this.infoType as Serializable)
        } else {
            throw UnsupportedOperationException(
								InfoType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
						)
        }
        return result
    }

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ProDetailsToInfoAction) return false

			// Two instances with the same infoType compare equal, which matches hashCode.
			if (infoType != other.infoType) return false

			return true
		}

		override fun hashCode(): Int {
			return infoType.hashCode()
		}

		override fun toString(): String {
			return "ActionProDetailsFragmentToInfoFragment2(infoType=$infoType)"
		}
	}
