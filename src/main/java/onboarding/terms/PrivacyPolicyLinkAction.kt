/*
 * Wraps a terms fragment as a no-argument function that forwards each call to the fragment's view
 * model.
 */
package onboarding.terms

import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment

/** The linked part of the privacy consent text: opens the privacy policy page. */
class PrivacyPolicyLinkAction(private val fragment: TermsAndConditionsFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.onPrivacyPolicyClicked()
}
