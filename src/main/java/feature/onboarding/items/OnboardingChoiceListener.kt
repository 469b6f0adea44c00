/*
 * Fragment-result callback that reads a Choice out of the result bundle and forwards it to the
 * fragment's view model. It ignores the request key, and a missing or mismatched value leads to no
 * call.
 */
package feature.onboarding.items

import android.os.Parcelable
import app.choice.getChoice
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemFragment

class OnboardingChoiceListener(val fragment: OnboardingItemFragment) : (String, android.os.Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: android.os.Bundle) {
        // From TIRAMISU on it reads through the getChoice extension. Older versions use the
        // deprecated untyped getParcelable with key "CHOICE", where a value that is not a Choice
        // becomes null through the safe cast.
        val choice = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            bundle.getChoice() as Choice?
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("CHOICE") as? Choice
        }
        if (choice != null) {
            fragment.viewModel.onChoiceSelected(choice)
        }
    }
}
