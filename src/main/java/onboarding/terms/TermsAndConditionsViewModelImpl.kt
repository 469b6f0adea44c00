/*
 * Holds a consent screen's checkbox states as boolean state flows, toggles them from click
 * handlers, and turns link and continue clicks into one-shot events on an action flow. Four
 * individual consents feed an agree-all flag, which updateAgreeAllState recomputes after each
 * single toggle, while the agree-all toggle pushes its new value down to all four. The selected
 * terms type picks which URLs open and whether continuing logs analytics and writes the consents
 * to the cached user. Only the terms and privacy policy states gate the continue button.
 */
package onboarding.terms

import app.action.ActionFlow
import app.action.actionFlowOf
import analytics2.Analytics
import analytics2.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TermsAndConditionsViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val termsAndConditionsUrl: String,
    private val privacyPolicyUrl: String,
    private val publicAdministrationTaCUrl: String,
    private val publicAdministrationPPUrl: String,
    private val analytics: Analytics,
) : BaseViewModelImpl(crashlytics, userRepository), TermsViewModel {
    /**
     * Each private mutable flow is written only inside this class, while its paired read-only view
     * is what observers collect.
     */
    private val _termsAndConditionState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val termsAndConditionState: StateFlow<Boolean> = _termsAndConditionState.asStateFlow()

    private val _privacyPolicyState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val privacyPolicyState: StateFlow<Boolean> = _privacyPolicyState.asStateFlow()

    private val _marketingConsentState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val marketingConsentState: StateFlow<Boolean> = _marketingConsentState.asStateFlow()

    private val _analyticalConsentState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val analyticalConsentState: StateFlow<Boolean> = _analyticalConsentState.asStateFlow()

    private val _agreeAllState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val agreeAllState: StateFlow<Boolean> = _agreeAllState.asStateFlow()

    // Enabled once both the terms and the privacy policy are accepted
    override val buttonState: StateFlow<Boolean> =
        termsAndConditionState.combine(privacyPolicyState) { term, privacy -> term && privacy }
            .stateIn(viewModelScope, whileViewSubscribed, false)

    /**
     * B2C until setTermsType changes it, and read by the link and continue handlers.
     */
    private val _termsAndConditionsType: MutableStateFlow<TermsAndConditionsType> =
        MutableStateFlow(TermsAndConditionsType.B2C)
    override val termsAndConditionsType: StateFlow<TermsAndConditionsType> = _termsAndConditionsType.asStateFlow()

    private val _actions: ActionFlow<TermsEvent> = actionFlowOf()
    override val actions: ActionFlow<TermsEvent> get() = _actions

    /**
     * Toggles the terms state, then recomputes agree-all so it stays true only while all four
     * consents are true.
     */
    override fun openTermsOfUse() {
        _termsAndConditionState.value = !termsAndConditionState.value
        updateAgreeAllState()
    }

    /**
     * Flips agree-all first and then copies its new value into all four consents, so the copies
     * read the updated flag; from all false, one call makes all five true and a second call clears
     * them all.
     */
    override fun openPrivacyPolicy() {
        _agreeAllState.value = !agreeAllState.value
        _termsAndConditionState.value = agreeAllState.value
        _privacyPolicyState.value = agreeAllState.value
        _marketingConsentState.value = agreeAllState.value
        _analyticalConsentState.value = agreeAllState.value
    }

    override fun openCookiePolicy() {
        _marketingConsentState.value = !marketingConsentState.value
        updateAgreeAllState()
    }

    override fun setTermsType(termsAndConditionsType: TermsAndConditionsType) {
        _termsAndConditionsType.value = termsAndConditionsType
    }

    /**
     * Toggles the privacy policy state, which together with the terms state drives buttonState.
     */
    override fun onAcceptClicked() {
        _privacyPolicyState.value = !privacyPolicyState.value
        updateAgreeAllState()
    }

    /**
     * Toggles the analytical consent and recomputes agree-all like the other single toggles.
     */
    override fun onDeclineClicked() {
        _analyticalConsentState.value = !analyticalConsentState.value
        updateAgreeAllState()
    }

    override fun onTermsAndConditionClicked() {
        viewModelScope.launch {
            // first() reads the current type once, and the when expression must cover every enum
            // value, so a new type needs a branch here and in onPrivacyPolicyClicked.
            val urlLink = when (termsAndConditionsType.first()) {
                TermsAndConditionsType.B2C -> termsAndConditionsUrl
                TermsAndConditionsType.PUBLIC_ADMINISTRATION -> publicAdministrationTaCUrl
            }
            _actions.emit(TermsEvent.NavigateToWebViewEvent(urlLink))
        }
    }

    override fun onPrivacyPolicyClicked() {
        viewModelScope.launch {
            val urlLink = when (termsAndConditionsType.first()) {
                TermsAndConditionsType.B2C -> privacyPolicyUrl
                TermsAndConditionsType.PUBLIC_ADMINISTRATION -> publicAdministrationPPUrl
            }
            _actions.emit(TermsEvent.NavigateToWebViewEvent(urlLink))
        }
    }

    override fun onContinueButtonClicked() {
        viewModelScope.launch {
            // Only B2C logs the acceptance and saves the consents, and since the save runs in the
            // same coroutine, the continue event is emitted after it finishes; other types emit it
            // straight away.
            if (termsAndConditionsType.first() == TermsAndConditionsType.B2C) {
                analytics.log(AnalyticsEvent.Terms(type = AnalyticsEvent.Terms.Type.TERMS_ACCEPTED))
                updateUserWithConsentChoices()
            }
            _actions.emit(TermsEvent.ContinueEvent)
        }
    }

    /**
     * Agree-all is the AND of the four consents; with terms, privacy and marketing true but
     * analytical false, it becomes false.
     */
    fun updateAgreeAllState() {
        _agreeAllState.value = termsAndConditionState.value && privacyPolicyState.value &&
            marketingConsentState.value && analyticalConsentState.value
    }

    /**
     * Copies the current user with the four consent flags as they are at call time and passes it
     * to cacheAndReturnUser, ignoring the returned user.
     */
    private suspend fun updateUserWithConsentChoices() {
        userRepository.cacheAndReturnUser(
            userRepository.getCurrentUser().copy(
                isTacAccepted = termsAndConditionState.value,
                isPpAccepted = privacyPolicyState.value,
                isMarketingConsentAccepted = marketingConsentState.value,
                isAnalyticalConsentAccepted = analyticalConsentState.value,
            )
        )
    }
}
