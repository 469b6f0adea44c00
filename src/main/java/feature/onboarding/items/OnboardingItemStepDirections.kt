/*
 * Navigation action that takes the onboarding item fragment back to itself with a new step. The
 * arguments getter builds a fresh Bundle on each read, under the key "step" that
 * OnboardingItemFragmentArgs.fromBundle later reads.
 */
package feature.onboarding.items

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemStep
import java.io.Serializable

data class OnboardingItemStepDirections(
    private val step: OnboardingItemStep
) : NavDirections {

    /**
     * The self action targets the same destination, so moving between steps reuses the same
     * fragment route.
     */
    override val actionId: Int = R.id.action_onboardingItemFragment_self

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is checked before Serializable, so a step type that implements both is
            // stored as Parcelable. A type with neither fails only when arguments is read, not
            // when the directions are built.
            if (Parcelable::class.java.isAssignableFrom(OnboardingItemStep::class.java)) {
                bundle.putParcelable("step", this.step as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnboardingItemStep::class.java)) {
                bundle.putSerializable("step", this.step as Serializable)
            } else {
                throw UnsupportedOperationException(OnboardingItemStep::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }

    override fun toString(): String = "ActionOnboardingItemFragmentSelf(step=$step)"

}
