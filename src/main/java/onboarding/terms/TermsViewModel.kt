package onboarding.terms

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsType
import kotlinx.coroutines.flow.StateFlow

interface TermsViewModel : ErrorAwareViewModel, ActionViewModel<TermsEvent> {

	/**
	 * Current terms variant; subscribers rebind the screen whenever it changes.
	 */
	val termsType: StateFlow<TermsAndConditionsType>
	val isLoading: StateFlow<Boolean>
	val isProgressVisible: StateFlow<Boolean>
	val isAcceptEnabled: StateFlow<Boolean>
	val isContinueEnabled: StateFlow<Boolean>
	val isErrorVisible: StateFlow<Boolean>
	val isSubmitting: StateFlow<Boolean>

	/**
	 * Sets which terms variant the screen shows, driving termsType.
	 */
	fun setTermsType(termsType: TermsAndConditionsType)
	fun openTermsOfUse()
	fun openCookiePolicy()
	fun openPrivacyPolicy()
	fun onAcceptClicked()
	fun onDeclineClicked()
	fun onContinueClicked()
	fun onDismissed()
	/**
	 * Back navigation goes through the view model rather than closing the screen directly.
	 */
	fun onBackPressed()

}
