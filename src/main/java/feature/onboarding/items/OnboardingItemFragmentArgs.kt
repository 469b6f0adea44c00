/*
 * Rebuilds the navigation arguments of the onboarding item fragment from a Bundle. It reads the
 * single required "step" entry and rejects a missing entry, a null value or a step type that is
 * neither Parcelable nor Serializable, each with an exception.
 */
package feature.onboarding.items

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemStep
import java.io.Serializable

data class OnboardingItemFragmentArgs(
    val step: OnboardingItemStep
) : NavArgs {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingItemFragmentArgs {
            // Sets the class loader before reading, so the stored step can be restored as an
            // OnboardingItemStep.
            bundle.classLoader = OnboardingItemFragmentArgs::class.java.classLoader
            val __step: OnboardingItemStep
            if (bundle.containsKey("step")) {
                // The type check runs only when the key is present; it runs on the class, not on
                // the stored value.
                if (Parcelable::class.java.isAssignableFrom(OnboardingItemStep::class.java) || Serializable::class.java.isAssignableFrom(OnboardingItemStep::class.java)) {
                    // A key that is present but holds null is rejected the same way as a missing
                    // key, except with a different message.
                    __step = bundle.get("step") as OnboardingItemStep? ?: throw IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(OnboardingItemStep::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue")
            }
            return OnboardingItemFragmentArgs(__step)
        }
    }
}
