/*
 * Starts a Google login with the activity, intent and current loading, processing and signed-in
 * states, and collects it through the view model's error processing. Error, retry, auto-retry and
 * dismiss handling go to separate callable objects, with retries keyed "onGoogleLoginStarted". A
 * successful emission clears that key, resets the error and sets loading from the sign-up flag.
 */
package auth.login

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart

internal class GoogleLoginFlow(
    private val viewModel: AuthenticatorViewModel2,
    private val activity: Activity,
    private val intent: Intent?,
    private val requestCode: Int,
    private val signUpFlag: Boolean
) {
    internal suspend operator fun invoke() {
        viewModel.processErrors(
            viewModel.authenticator.startGoogleLogin(
                viewModel.isLoggedIn(),
                activity, intent,
                viewModel.loadingState.first(),
                viewModel.processingState.first(),
                viewModel.signedInState.first(),
                signUpFlag
            )
                .onStart { viewModel.onStart() }
        ) {
            setOnEach(DoOnGoogleLoginError(viewModel)::invoke)
            setRetry("onGoogleLoginStarted", GoogleLoginStartedAction(viewModel, activity)::invoke)
            // This logger receives the processErrors receiver as well as the view model.
            onAutoRetry(GoogleLoginRetryLogger(viewModel, this))
            onDismiss(GoogleLoginStartedTracker(viewModel))
        }
            .collectLatest { authUser ->
                viewModel.retryController.clearRetry("onGoogleLoginStarted")
                viewModel.onError(null)
                viewModel.setLoading(signUpFlag)
            }
    }
}
