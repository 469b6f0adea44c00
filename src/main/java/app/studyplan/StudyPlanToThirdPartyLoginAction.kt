/*
 * Navigation directions from the study plan screen to the third-party login screen, carrying one
 * ThirdPartyLoginType.StudyPlan value. Each read of arguments builds a new Bundle.
 */
package app.studyplan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType
import java.io.Serializable

class StudyPlanToThirdPartyLoginAction(private val thirdPartyLoginType: ThirdPartyLoginType.StudyPlan) : NavDirections {
    override val actionId = R.id.action_studyPlanFragment_to_thirdPartyLoginFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the ThirdPartyLoginType class, not on the runtime value, so
            // every instance takes the same branch. If that class is neither Parcelable nor
            // Serializable, every read of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(ThirdPartyLoginType::class.java)) {
                result.putParcelable("thirdPartyLoginType", thirdPartyLoginType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ThirdPartyLoginType::class.java)) {
                result.putSerializable("thirdPartyLoginType", thirdPartyLoginType as Serializable)
            } else {
                throw UnsupportedOperationException(ThirdPartyLoginType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Two actions are equal exactly when their login types are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudyPlanToThirdPartyLoginAction) return false

        if (thirdPartyLoginType != other.thirdPartyLoginType) return false

        return true
    }

    override fun hashCode(): Int {
        return thirdPartyLoginType.hashCode()
    }

    override fun toString(): String {
        return "ActionStudyPlanFragmentToThirdPartyLoginFragment(thirdPartyLoginType=$thirdPartyLoginType)"
    }
}
