/*
 * Sets the primary button's label from the latest LoginVisibility.
 */
package app.factory.language

import com.application.xeropan.R
import com.belriria.student.feature.onboarding.welcome.WelcomeFragment
import kotlinx.coroutines.flow.collectLatest

suspend inline fun WelcomeFragment.subscribeToAppearance() {
    // With collectLatest, a newer visibility cancels any unfinished handling of the previous one.
    viewModel.appearance.collectLatest { visibility ->
        binding.primaryAction.setText(
            if (visibility == LoginVisibility.HideAllLogin(UserType.PUBLIC_ADMINISTRATION)) {
                getString(R.string.welcome_continue_with_public_administration)
            } else {
                getString(R.string.welcome_continue_with_trial)
            })
    }
}
