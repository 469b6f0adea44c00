/*
 * Implements the institutional user view model on top of AuthenticatorViewModel2, exposing a
 * loading state, consent-derived flows and one-off actions. Each of the three consent flows reads
 * userRepository.get(100L), drops null users and maps each user to one Boolean flag. These flows
 * back the inherited processingState, loadingState and signedInState properties. _isLoading is set
 * true by onStart, cleared by onError and written directly by setLoading2. setLoading and
 * onContinueClicked only send actions.
 */
package app.auth

import analytics2.Analytics
import app.action.ActionFlow
import app.action.actionFlow
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import auth.login.Authenticator
import auth.login.AuthenticatorViewModel2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import retry.RetryController

class InstitutionalUserSharedViewModelImpl(
    analytics: Analytics,
    crashlytics: ExceptionRecorder,
    authenticator: Authenticator,
    retryController: RetryController,
    userRepository: UserRepository
) : AuthenticatorViewModel2(analytics, crashlytics, authenticator, retryController, userRepository),
    InstitutionalUserSharedViewModel {

    override val actions = actionFlow<InstitutionalUserAction>()
    /**
     * Each consent flow calls get(100L) separately, so each one gets its own upstream.
     */
    private val isMarketingConsentAccepted = MarketingConsentFlow(userRepository.get(100L).filterNotNull())
    private val isTermsAndConditionsAccepted = TermsAndConditionsFlow(userRepository.get(100L).filterNotNull())
    private val isAnalyticalConsentAccepted = AnalyticalConsentFlow(userRepository.get(100L).filterNotNull())
    private var skipAuthToken: Boolean = false

    private val _isLoading = MutableStateFlow(false)
    override val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    override fun onStart() {
        _isLoading.value = true
    }

    override val processingState: Flow<Boolean>
        get() = isAnalyticalConsentAccepted

    override val loadingState: Flow<Boolean>
        get() = isMarketingConsentAccepted

    override val signedInState: Flow<Boolean>
        get() = isTermsAndConditionsAccepted

    @JvmName("actionsFlow")
    fun getActions(): ActionFlow<InstitutionalUserAction> {
        return actions
    }

    // A true value asks the application to restart.
    override fun setLoading(loading: Boolean) {
        if (loading) actions.send(InstitutionalUserAction.RestartApplication)
    }

    /**
     * Unlike setLoading, this writes the observable isLoading state and sends no action.
     */
    override fun setLoading2(loading: Boolean) {
        _isLoading.value = loading
    }

    override fun isLoggedIn(): Boolean {
        return skipAuthToken
    }

    /**
     * Any error, including a null one, ends loading, and the error itself is not kept here.
     */
    override fun onError(e: Throwable?) {
        _isLoading.value = false
    }

    override fun onContinueClicked() {
        actions.send(InstitutionalUserAction.ContinueB2cToDktLoginFlow)
    }

}
