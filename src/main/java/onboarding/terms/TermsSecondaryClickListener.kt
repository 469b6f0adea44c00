/*
 * The index picks the action: 0 accepts, 1 opens the privacy policy, and any other value declines
 * the terms.
 */
package onboarding.terms

import android.view.View
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment

class TermsSecondaryClickListener(private val fragment: TermsAndConditionsFragment, private val index: Int) : View.OnClickListener {

	override fun onClick(v: View) = with(fragment.viewModel) {
		when (index) {
			0 -> onAcceptClicked()
			1 -> openPrivacyPolicy()
			else -> onDeclineClicked()
		}
	}
}
