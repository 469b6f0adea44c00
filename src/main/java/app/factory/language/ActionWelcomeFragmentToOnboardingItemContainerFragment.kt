/*
 * Builds the navigation action from the welcome screen to the onboarding item container, carrying
 * an OnboardingItemStep.TargetLanguageStep. Each read of arguments makes a fresh Bundle with that
 * step under the key "args", which the destination must read back with the same key.
 */
package app.factory.language

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemStep
import java.io.Serializable

data class ActionWelcomeFragmentToOnboardingItemContainerFragment(
    private val args: OnboardingItemStep.TargetLanguageStep
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_welcomeFragment_to_onboardingItemContainerFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Which put method is used depends on the declared OnboardingItemStep type, checked in
            // order: Parcelable first, then Serializable. Otherwise the getter throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(OnboardingItemStep::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnboardingItemStep::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                throw UnsupportedOperationException(OnboardingItemStep::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
