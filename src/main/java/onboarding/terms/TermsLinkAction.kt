/*
 * Wraps a terms fragment as a no-argument function that forwards each call to the fragment's view
 * model.
 */
package onboarding.terms

import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment

/** The linked part of the terms consent text: opens the terms and conditions page. */
class TermsLinkAction(private val fragment: TermsAndConditionsFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.onTermsAndConditionClicked()
}
