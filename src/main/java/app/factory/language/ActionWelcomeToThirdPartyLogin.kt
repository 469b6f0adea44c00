/*
 * Navigation directions from the welcome screen to the third-party login screen, carrying a
 * Welcome login type as the only argument. The destination action id is fixed, and the argument
 * Bundle is rebuilt on each read of arguments. Equality and hashing depend only on the carried
 * login type.
 */
package app.factory.language

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType
import java.io.Serializable

class ActionWelcomeToThirdPartyLogin(
    private val thirdPartyLoginType: ThirdPartyLoginType.Welcome
) : NavDirections {

    /**
     * Resource id of the navigation action that this object triggers when passed to the nav
     * controller.
     */
    override val actionId: Int = R.id.action_welcomeFragment_to_thirdPartyLoginFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The storage method is picked from the base ThirdPartyLoginType class, not the
            // runtime Welcome value: Parcelable is tried first, then Serializable.
            if (Parcelable::class.java.isAssignableFrom(ThirdPartyLoginType::class.java)) {
                result.putParcelable("thirdPartyLoginType", this.thirdPartyLoginType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ThirdPartyLoginType::class.java)) {
                result.putSerializable("thirdPartyLoginType", this.thirdPartyLoginType as Serializable)
            } else {
                // Reached only when the type implements neither interface, so reading arguments
                // fails at runtime.
                throw UnsupportedOperationException(
                    ThirdPartyLoginType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A new Bundle is returned each time, so changes to it do not persist into later
            // reads.
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never compares equal.
        if (other == null || javaClass != other.javaClass) return false

        other as ActionWelcomeToThirdPartyLogin

        if (thirdPartyLoginType != other.thirdPartyLoginType) return false

        return true
    }

    override fun hashCode(): Int {
        return thirdPartyLoginType.hashCode()
    }

    override fun toString(): String {
        return "ActionWelcomeFragmentToThirdPartyLoginFragment(thirdPartyLoginType=$thirdPartyLoginType)"
    }
}
