/*
 * Contract for the terms screen's view model. StateFlows carry the terms type and the checked
 * state of each consent and the button, the methods take user input, and TermsEvent actions flow
 * back to the fragment through ActionViewModel.
 */
package onboarding.terms

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsType
import kotlinx.coroutines.flow.StateFlow

interface TermsViewModel : ErrorAwareViewModel, ActionViewModel<TermsEvent> {

	/**
	 * TermsTypeSubscriber collects this to rebuild the terms and privacy sections.
	 */
	val termsAndConditionsType: StateFlow<TermsAndConditionsType>
	val privacyPolicyState: StateFlow<Boolean>
	val analyticalConsentState: StateFlow<Boolean>
	val marketingConsentState: StateFlow<Boolean>
	val termsAndConditionState: StateFlow<Boolean>
	val buttonState: StateFlow<Boolean>
	val agreeAllState: StateFlow<Boolean>

	/**
	 * Sets which terms variant the screen shows, driving termsAndConditionsType.
	 */
	fun setTermsType(termsType: TermsAndConditionsType)
	fun openTermsOfUse()
	fun openCookiePolicy()
	fun openPrivacyPolicy()
	fun onAcceptClicked()
	fun onDeclineClicked()
	fun onContinueButtonClicked()
	fun onTermsAndConditionClicked()
	fun onPrivacyPolicyClicked()

}
