/*
 * Contract for the welcome screen: it exposes which login buttons to show, reacts to button
 * clicks, and emits LoginOption actions.
 */
package app.factory.language

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import kotlinx.coroutines.flow.StateFlow
import onboarding.OnboardingType

interface WelcomeViewModel : ErrorAwareViewModel, ActionViewModel<LoginOption> {

    val appearance: StateFlow<LoginVisibility>

    fun onLoginOptionsClicked()

    fun onContinueButtonClicked()

    fun onKretaButtonClicked()

    /**
     * Changing this type changes both the appearance value and what the continue button sends.
     */
    fun setOnboardingType(onboardingType: OnboardingType)
}
