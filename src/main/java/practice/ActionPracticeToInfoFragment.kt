/*
 * Holds navigation directions from the practice screen to the info screen, with one info type
 * argument under the key infoType. The arguments bundle is rebuilt on each read, and equality and
 * hashing use only that argument.
 */
package practice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.billing.info.InfoType
import java.io.Serializable

class ActionPracticeToInfoFragment(
    infoType: InfoType.ExpressionStrength
) : NavDirections {

    /**
     * Stored widened to InfoType, so the bundle checks below test the base type rather than the
     * ExpressionStrength subtype.
     */
    private val infoType: InfoType = infoType

    override val actionId = R.id.action_practiceFragment_to_infoFragment4

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable; if InfoType implements neither, reading
            // arguments throws.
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals this one.
        if (other?.javaClass != javaClass) return false

        other as ActionPracticeToInfoFragment

        if (infoType != other.infoType) return false

        return true
    }

    override fun hashCode(): Int {
        return infoType.hashCode()
    }

    override fun toString(): String {
        return "ActionPracticeFragmentToInfoFragment4(infoType=$infoType)"
    }
}
