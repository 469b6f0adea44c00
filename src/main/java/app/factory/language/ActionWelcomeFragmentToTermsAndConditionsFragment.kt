/*
 * Builds the navigation action from the welcome screen to the terms and conditions screen,
 * carrying a TermsAndConditionsType under the key "type". The Bundle is rebuilt each time
 * arguments is read.
 */
package app.factory.language

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsType
import java.io.Serializable

data class ActionWelcomeFragmentToTermsAndConditionsFragment(
    private val type: TermsAndConditionsType
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_welcomeFragment_to_termsAndConditionsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TermsAndConditionsType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TermsAndConditionsType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(TermsAndConditionsType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
