/*
 * Collects the welcome view model's actions and turns each LoginOption into calls on the shared
 * view model or into navigation. The function suspends until the actions flow completes, so
 * callers need to launch it in its own coroutine. The when has no else branch, so adding a
 * LoginOption case requires adding a branch here.
 */
package app.factory.language

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafely
import com.application.xeropan.R
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType
import com.belriria.student.feature.onboarding.welcome.WelcomeFragment
import com.belriria.student.model.user.AuthenticationProvider

suspend inline fun WelcomeFragment.subscribeToActions() {
    with(viewModel) {
        actions.collect { loginOption ->
            when (loginOption) {
                // All four sign-in style branches clear the stored email before their own call.
                LoginOption.LoginWithDkt -> {
                    sharedViewModel.setEmail(null)
                    sharedViewModel.onAuthButtonClicked(AuthenticationProvider.DKT)
                }
                LoginOption.ContinueWithDktUser -> {
                    sharedViewModel.setEmail(null)
                    sharedViewModel.showError()
                }
                LoginOption.ContinueWithPublicAdministrationUser -> {
                    sharedViewModel.setEmail(null)
                    sharedViewModel.showLoading()
                }
                LoginOption.LoginWithTrial -> {
                    sharedViewModel.setEmail(null)
                    sharedViewModel.onAuthButtonClicked(AuthenticationProvider.TRIAL)
                }
                LoginOption.NavigateToPromotionCode -> {
                    findNavController().navigateSafely(
                        ActionOnlyNavDirections(R.id.action_welcomeFragment_to_promotionCodeFragment2)
                    )
                }
                // The shared view model learns of the Welcome third-party login before the
                // destination opens. The same type is also passed as the navigation argument.
                LoginOption.NavigateToThirdPartyLogin -> {
                    sharedViewModel.startThirdPartyLogin(ThirdPartyLoginType.Welcome)
                    findNavController().navigateSafely(
                        ActionWelcomeToThirdPartyLogin(
                            ThirdPartyLoginType.Welcome
                        )
                    )
                }
            }
        }
    }
}
