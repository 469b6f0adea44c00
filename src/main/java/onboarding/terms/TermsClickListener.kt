/*
 * The index picks the document to open: 0 opens the terms of use, 1 the privacy policy, and any
 * other value the cookie policy.
 */
package onboarding.terms

import android.view.View
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment

class TermsClickListener(private val fragment: TermsAndConditionsFragment, private val index: Int) : View.OnClickListener {

	override fun onClick(v: View) = with(fragment.viewModel) {
		when (index) {
			0 -> openTermsOfUse()
			1 -> openPrivacyPolicy()
			else -> openCookiePolicy()
		}
	}

}
