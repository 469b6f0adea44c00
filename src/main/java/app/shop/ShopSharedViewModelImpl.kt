/*
 * Backs the shop screen: it exposes loading state, the current shop mode and three consent flags
 * read from the current user, and it turns login and loading requests into actions and classroom
 * events. The consent flags come from the three consent flow wrappers, each over its own
 * current-user stream. Each wrapper is made hot in viewModelScope. Loading is set by onStart and
 * cleared by onError or by setLoading(false). setMode stores the mode, and setLoading later reads
 * it to choose which event to publish.
 */
package app.shop

import app.action.ActionFlow
import app.action.ActionFlowFactory
import analytics2.Analytics
import androidx.lifecycle.viewModelScope
import auth.login.Authenticator
import auth.login.AuthenticatorViewModel2
import kotlinx.coroutines.flow.Flow
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.model.user.AuthenticationProvider
import app.crashlytics.ExceptionRecorder
import app.classroom.events.ClassroomEvent
import app.classroom.events.ClassroomEventBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import retry.RetryController
import app.user.repository.UserRepository

class ShopSharedViewModelImpl(
    analytics: Analytics,
    crashlytics: ExceptionRecorder,
    authenticator: Authenticator,
    retryController: RetryController,
    userRepository: UserRepository,
    private val eventBus: ClassroomEventBus
) :
    AuthenticatorViewModel2(analytics, crashlytics, authenticator, retryController, userRepository), ShopViewModel {
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    override fun observeProStatus(): StateFlow<Boolean> = isLoading
    val isTermsAndConditionsAccepted: StateFlow<Boolean> =
        TermsConsentFlow(userRepository.observeCurrentUser(100L)).stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isMarketingConsentAccepted: StateFlow<Boolean> = MarketingConsentFlow(userRepository.observeCurrentUser(100L))
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isAnalyticalConsentAccepted: StateFlow<Boolean> =
        AnalyticalConsentFlow(userRepository.observeCurrentUser(100L)).stateIn(viewModelScope, SharingStarted.Eagerly, false)
    private val _mode = MutableStateFlow(ShopActivityMode.DASHBOARD)

    val mode: StateFlow<ShopActivityMode> = _mode.asStateFlow()

    override fun observeMode(): StateFlow<ShopActivityMode?> = mode

    val skipAuthToken: Boolean = false

    override fun isLoggedIn(): Boolean = skipAuthToken

    override val signedInState: Flow<Boolean>
        get() = isTermsAndConditionsAccepted
    override val loadingState: Flow<Boolean>
        get() = isMarketingConsentAccepted
    override val processingState: Flow<Boolean>
        get() = isAnalyticalConsentAccepted

    override fun onStart() {
        // This stays true until onError or setLoading(false) resets it.
        _isLoading.value = true
    }

    override fun login(model: AuthenticationProvider) {
        // The work runs in a launched coroutine, so the exception for an unsupported provider is
        // thrown there and not to the caller. For DKT, the current user is fetched first so that
        // their isPro value travels with the navigation action.
        viewModelScope.launch {
            when (model) {
                AuthenticationProvider.FACEBOOK -> actions.send(ShopAction.LoginWithFacebook)
                AuthenticationProvider.GOOGLE -> actions.send(ShopAction.LoginWithGoogle)
                AuthenticationProvider.DKT -> {
                    val user = userRepository.getCurrentUser()
                    actions.send(
                        ShopAction.NavigateToDktLogin(user.isPro)
                    )
                }
                else -> throw IllegalArgumentException("This authentication is not supported")
            }
        }
    }

    override fun onError(throwable: Throwable?) {
        _isLoading.value = false
    }

    override fun setLoading(shouldRestartApplication: Boolean) {
        // Restarting sends the action without clearing the loading flag.
        if (shouldRestartApplication) {
            actions.send(ShopAction.RestartApplication)
        } else {
            _isLoading.value = false
            viewModelScope.launch {
                // On a StateFlow, first() returns the current mode at once. For example,
                // ONBOARDING leads to the onboarding-or-dashboard event and DASHBOARD to the learn
                // tab. The event is published only after Close is sent.
                val shopActivityMode = _mode.first()
                actions.send(ShopAction.Close)
                val event =
                    if (shopActivityMode == ShopActivityMode.ONBOARDING) ClassroomEvent.NavigateToOnboardingItemContainerOrDashboard
                    else ClassroomEvent.NavigateToLearnTab
                eventBus.publish(event)
            }
        }
    }

    override fun setMode(mode: ShopActivityMode) {
        _mode.value = mode
    }

    /**
     * Property initializers run in declaration order, so actions is unset until this point in
     * construction.
     */
    override val actions: ActionFlow<ShopAction> = ActionFlowFactory.create(this)

    /**
     * Returns the same instance as actions.
     */
    val actionsFlow: ActionFlow<ShopAction>
        get() = actions
}
