/*
 * Passes a press of the continue button to the view model.
 */
package onboarding.terms

import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment

class TermsSubmitAction(private val fragment: TermsAndConditionsFragment) : () -> Unit {

	override fun invoke() {
		fragment.viewModel.onContinueButtonClicked()
	}

}
