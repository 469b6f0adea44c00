/*
 * Turns the offboarding view model's actions into side effects on the fragment, either restarting
 * the app or starting DKT login through the fragment's shared view model.
 */
package dktoffboarding

import app.navigation2.LessonNavigator
import com.belriria.student.feature.institutional_user.dkt_offboarding.DktOffboardingFragment
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.flow.collectLatest

class SubscribeToActionsCoroutine(private val fragment: DktOffboardingFragment) {

    suspend fun run() {
        // collectLatest cancels an unfinished handler when a newer action arrives, and run
        // suspends for as long as the flow keeps emitting.
        fragment.viewModel.actions.collectLatest { action ->
            when (action) {
                OffboardingAction.RestartApplication -> {
                    LessonNavigator.restartApp(fragment.requireActivity())
                }

                OffboardingAction.NavigateToDktLogin -> {
                    // The provider is chosen before startLogin is called.
                    fragment.sharedViewModel.loginWithProvider(AuthenticationProvider.DKT)
                    fragment.sharedViewModel.startLogin()
                    fragment.sharedViewModel.dismissError()
                }
            }
        }
    }
}
