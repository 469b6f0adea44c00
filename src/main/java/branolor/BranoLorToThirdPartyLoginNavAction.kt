/*
 * Navigation directions from the BranoLor fragment to the third-party login screen, carrying the
 * ThirdPartyLoginType.BranoLor value under the key "thirdPartyLoginType".
 */
package branolor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType
import java.io.Serializable

data class BranoLorToThirdPartyLoginNavAction(
    private val thirdPartyLoginType: ThirdPartyLoginType.BranoLor
): NavDirections {
    /**
     * The destination reads its argument back by the same key, so renaming the key here breaks
     * that lookup.
     */
    override val actionId: Int
        get() = R.id.action_branoLorFragment_to_thirdPartyLoginFragment2
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments, so callers never share one.
            val result = Bundle()
            // The check uses the parent ThirdPartyLoginType class, not the BranoLor subtype, so
            // the cast below relies on the subtype inheriting that interface.
            if (Parcelable::class.java.isAssignableFrom(ThirdPartyLoginType::class.java)) {
                result.putParcelable("thirdPartyLoginType", this.thirdPartyLoginType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ThirdPartyLoginType::class.java)) {
                result.putSerializable("thirdPartyLoginType", this.thirdPartyLoginType as Serializable)
            } else {
                // This is thrown only when arguments is read, so constructing the object never
                // fails even if the type supports neither interface.
                throw UnsupportedOperationException(ThirdPartyLoginType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionBranoLorFragmentToThirdPartyLoginFragment2(thirdPartyLoginType=$thirdPartyLoginType)"
}
