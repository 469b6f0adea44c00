/*
 * Keeps the terms screen in step with the selected terms type, rebuilding the terms and privacy
 * sections for each new value.
 */
package onboarding.terms

import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment
import kotlinx.coroutines.flow.collectLatest

class TermsTypeSubscriber(private val fragment: TermsAndConditionsFragment) {

	suspend fun subscribe() {
		fragment.viewModel.termsAndConditionsType.collectLatest { type ->
			fragment.setupTermsAndConditions(type)
			fragment.setupPrivacyPolicy(type)
		}
	}

}
