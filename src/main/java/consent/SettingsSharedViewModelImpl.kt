/*
 * Settings view model that turns button clicks and event-bus events into SettingsViewAction
 * emissions for the activity to handle. It also exposes the current user's consent flags through
 * the authenticator's state flows. Each auth-button click sends an analytics event and then emits
 * a login action inside viewModelScope. The _isLoading flag is set to true by onStart and cleared
 * by setLoading(false) or onError. The three consent flags each collect
 * userRepository.current(100L) eagerly from construction onward.
 */
package consent

import analytics2.Analytics
import analytics2.AnalyticsEvent
import analytics2.PendingEventParams
import androidx.lifecycle.viewModelScope
import app.action.ActionFlow
import app.model.AuthButtonStyle
import app.classroom.events.ClassroomEvent
import app.classroom.events.ClassroomEventBus
import auth.login.AuthenticatorViewModel2
import auth.login.Authenticator
import app.crashlytics.ExceptionRecorder
import app.login.AuthButtonItem
import app.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import retry.RetryController

class SettingsSharedViewModelImpl(
    private val analytics: Analytics,
    crashlytics: ExceptionRecorder,
    authenticator: Authenticator,
    retryController: RetryController,
    userRepository: UserRepository,
    private val eventBus: ClassroomEventBus,
) : SettingsSharedViewModel, AuthenticatorViewModel2(
    analytics = analytics,
    crashlytics = crashlytics,
    authenticator = authenticator,
    retryController = retryController,
    userRepository = userRepository
) {

    /**
     * skipAuthToken starts false and nothing in this class changes it, so isLoggedIn returns false
     * here.
     */
    private var skipAuthToken = false

    override fun dismissError() {
        // Drops the pending Login event before the base class clears the third-party auth state.
        analytics.deletePendingEvents(
            PendingEventParams(AnalyticsEvent.Login::class, null)
        )

        super.dismissError()
    }

    override fun isLoggedIn(): Boolean {
        return skipAuthToken
    }

    /**
     * The same ActionFlow instance is returned by actionFlow(), so emissions through either reach
     * the same collectors.
     */
    override val actions = ActionFlow<SettingsViewAction>(owner = this)

    private val _isLoading = MutableStateFlow(false)
    override val isLoading = _isLoading.asStateFlow()

    init {
        // Close the settings screen when navigation to the learn tab is requested
        viewModelScope.launch {
            eventBus.subscribe(ClassroomEvent.NavigateToLearnTab::class) {
                actions.emit(SettingsViewAction.Close)
            }
        }
    }

    /**
     * mapNotNull drops emissions where the user or the flag is null. The state therefore keeps its
     * last known value, and stays false until a non-null value arrives.
     */
    private val isTermsAndConditionsAccepted = userRepository.current(100L)
        .mapNotNull { it?.isTermsAndConditionsAccepted }
        .stateIn(
            scope = viewModelScope,
            initialValue = false,
            started = SharingStarted.Eagerly
        )

    override fun onStart() {
        _isLoading.value = true
    }

    /**
     * The base flows are mapped onto consent flags: signedInState reads terms acceptance,
     * processingState reads analytical consent, and loadingState reads marketing consent.
     */
    override val signedInState: Flow<Boolean> get() {
        return isTermsAndConditionsAccepted
    }

    override val processingState: Flow<Boolean> get() {
        return isAnalyticalConsentAccepted
    }

    override val loadingState: Flow<Boolean> get() {
        return isMarketingConsentAccepted
    }

    /**
     * Same pattern as the terms flag: an eager, separate collection of the current user, starting
     * at false.
     */
    private val isMarketingConsentAccepted = userRepository.current(100L)
        .mapNotNull { it?.isMarketingConsentAccepted }
        .stateIn(
            scope = viewModelScope,
            initialValue = false,
            started = SharingStarted.Eagerly
        )

    private val isAnalyticalConsentAccepted = userRepository.current(100L)
        .mapNotNull { it?.isAnalyticalConsentAccepted }
        .stateIn(
            scope = viewModelScope,
            initialValue = false,
            started = SharingStarted.Eagerly
        )

    /**
     * A true request does not set _isLoading. It emits RestartApplication instead, which the
     * activity answers with restartToOnboarding. Only false writes the flag.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            actions.emit(SettingsViewAction.RestartApplication)
        } else {
            _isLoading.value = false
        }
    }

    override fun onClose() {
        actions.emit(SettingsViewAction.Close)
    }

    fun actionFlow(): ActionFlow<SettingsViewAction> {
        return actions
    }

    /**
     * Work runs in viewModelScope, so the call returns at once. For an unsupported style, the
     * IllegalArgumentException is raised inside that coroutine, not thrown to the caller. Each
     * Login event is sent with force = false before the matching login action is emitted.
     */
    override fun onAuthButtonClicked(model: AuthButtonItem) {
        viewModelScope.launch {
            when (model.style) {
                AuthButtonStyle.FACEBOOK -> {
                    analytics.sendEvents(
                        events = arrayOf(
                            AnalyticsEvent.Login(
                                source = AnalyticsEvent.Login.Source.SETTINGS,
                                provider = AnalyticsEvent.Login.Provider.FACEBOOK,
                            )
                        ),
                        force = false
                    )

                    actions.emit(SettingsViewAction.LoginWithFacebook)
                }
                AuthButtonStyle.GOOGLE -> {
                    analytics.sendEvents(
                        events = arrayOf(
                            AnalyticsEvent.Login(
                                source = AnalyticsEvent.Login.Source.SETTINGS,
                                provider = AnalyticsEvent.Login.Provider.GOOGLE,
                            )
                        ),
                        force = false
                    )

                    actions.emit(SettingsViewAction.LoginWithGoogle)
                }
                AuthButtonStyle.DKT -> {
                    analytics.logEvent(event = AnalyticsEvent.DktLoginStarted)
                    // isPro is read from the current user at click time and carried in the action,
                    // so the activity never looks up the user itself.
                    val isPro = userRepository.getCurrentUser().isPro

                    actions.emit(SettingsViewAction.NavigateToDktLogin(isPro = isPro))
                }
                else -> throw IllegalArgumentException("This authentication is not supported")
            }
        }
    }

    /**
     * Any error, including a null one, only clears the loading flag.
     */
    override fun onError(error: Throwable?) {
        _isLoading.value = false
    }
}
