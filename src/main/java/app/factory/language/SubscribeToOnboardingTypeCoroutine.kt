/*
 * Passes every shared uiState value to the welcome view model's setOnboardingType, in order, until
 * the flow completes.
 */
package app.factory.language

import com.belriria.student.feature.onboarding.welcome.WelcomeFragment

suspend inline fun WelcomeFragment.subscribeToOnboardingType() {
    sharedViewModel.uiState.collect(viewModel::setOnboardingType)
}
