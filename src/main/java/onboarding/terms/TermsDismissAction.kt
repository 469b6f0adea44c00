/*
 * Passes a dismissal of the terms screen to the view model as a decline.
 */
package onboarding.terms

import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment

class TermsDismissAction(private val fragment: TermsAndConditionsFragment) : () -> Unit {

	override fun invoke() {
		fragment.viewModel.onDeclineClicked()
	}
}
