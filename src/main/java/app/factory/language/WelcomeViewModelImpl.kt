/*
 * Drives the welcome screen from a single onboarding type held in a state flow, which defaults to
 * B2C. That type is mapped to a login-visibility state, and the continue button reads its current
 * value to choose the LoginOption to send. Button handlers record analytics click events and push
 * navigation choices through the shared actions flow, which the view collects. Calling
 * setOnboardingType before the user interacts lets the screen show the right buttons and routes.
 */
package app.factory.language

import app.action.ActionFlow
import app.action.ActionFlowFactory
import analytics2.Analytics
import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent.ClickEvent
import analytics2.AnalyticsEvent.ClickEvent.ClickTarget
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import com.belriria.student.model.core.LanguageRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import onboarding.OnboardingType
import javax.inject.Provider

class WelcomeViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val analytics: Analytics,
    private val currentLanguageCode: Provider<String>
) : BaseViewModelImpl(crashlytics, userRepository), WelcomeViewModel {

    override val actions: ActionFlow<LoginOption> = ActionFlowFactory.create(this)
    /**
     * Only setOnboardingType writes this; the appearance mapping and the continue handler read it.
     */
    private val onboardingType = MutableStateFlow(OnboardingType.B2C)

    override val appearance: StateFlow<LoginVisibility> = onboardingType
        .map {
            when (it) {
                OnboardingType.B2C -> {
                    // The language code is read each time the mapping runs. For example, a code
                    // that resolves to HU or EN shows all logins, and any other language hides the
                    // DKT login.
                    when (LanguageRes.findByCode(currentLanguageCode.get())) {
                        in listOf(LanguageRes.HU, LanguageRes.EN) -> LoginVisibility.ShowAllLogin
                        else -> LoginVisibility.HideDktLogin
                    }
                }
                OnboardingType.PUBLIC_ADMINISTRATION -> LoginVisibility.HideAllLogin(UserType.PUBLIC_ADMINISTRATION)
                OnboardingType.DKT -> LoginVisibility.HideAllLogin(UserType.DKT)
            }
        }
        .stateIn(viewModelScope, whileViewSubscribed, LoginVisibility.ShowAllLogin)

    val events: ActionFlow<LoginOption>
        get() = actions

    override fun onLoginOptionsClicked() {
        analytics.track(ClickEvent(ClickTarget.LOGIN_OPTIONS))
        actions.send(LoginOption.NavigateToThirdPartyLogin)
    }

    override fun onContinueButtonClicked() {
        viewModelScope.launch {
            // first() takes the current value of the state flow without waiting, so the branch
            // follows the latest setOnboardingType call.
            when (onboardingType.first()) {
                OnboardingType.B2C -> {
                    // Of the three branches, only B2C records an analytics event before sending.
                    analytics.track(ClickEvent(ClickTarget.START_LEARNING))
                    actions.send(LoginOption.LoginWithTrial)
                }
                OnboardingType.PUBLIC_ADMINISTRATION -> actions.send(LoginOption.ContinueWithPublicAdministrationUser)
                OnboardingType.DKT -> actions.send(LoginOption.ContinueWithDktUser)
            }
        }
    }

    override fun onKretaButtonClicked() {
        // Two events are tracked in this order before the navigation action is sent.
        analytics.track(AnalyticsEvent.ScreenViewedEvent)
        analytics.track(ClickEvent(ClickTarget.KRETA_BUTTON))
        actions.send(LoginOption.LoginWithDkt)
    }

    override fun setOnboardingType(onboardingType: OnboardingType) {
        // The state flow ignores a value equal to the current one, so setting the same type again
        // does not re-run the appearance mapping.
        this.onboardingType.value = onboardingType
    }
}
