/*
 * Forwards an activity result to the view model's authenticator, then starts a Facebook login for
 * each non-null value of its activity result flow and collects it through the view model's error
 * processing. The login call gets the current loading, processing and signed-in states, each read
 * once with first(). Retry handlers share the "onFacebookLoginStarted" key on the retry
 * controller, and a successful emission clears that key, resets the error and sets loading from
 * the sign-up flag.
 */
package auth.login

import android.app.Activity
import android.content.Intent
import auth.login.AuthenticatorViewModel2.Companion.handleAuthError
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart

internal class FacebookLoginFlow(
    private val viewModel: AuthenticatorViewModel2,
    private val requestCode: Int,
    private val resultCode: Int,
    private val data: Intent?,
    private val activity: Activity,
    private val signUpFlag: Boolean
) {

    /**
     * The result is handed to the authenticator before its flow is collected; collectLatest
     * cancels a running login block when a newer non-null result arrives.
     */
    internal suspend operator fun invoke() {
        viewModel.authenticator.onActivityResult(requestCode, resultCode, data)
        viewModel.authenticator.activityResultFlow.filterNotNull().collectLatest {
            viewModel.processErrors(
                viewModel.authenticator.startFacebookLogin(
                    viewModel.isLoggedIn(),
                    activity,
                    viewModel.loadingState.first(),
                    viewModel.processingState.first(),
                    viewModel.signedInState.first(),
                    it,
                    signUpFlag
                )
                    .onStart { viewModel.onStart() }
            ) {
                setOnEach { _, e -> viewModel.handleAuthError(e) }
                setRetry("onFacebookLoginStarted", block = {
                    viewModel.retryController.incrementUserRetryCount("onFacebookLoginStarted")
                    viewModel.openRegistration(activity)
                })
                // Each auto-retry attempt number is stored on the retry controller and sent as
                // extra parameters together with the user retry count and connection type.
                onAutoRetry { attempt ->
                    viewModel.retryController
                        .setAutoRetryCount(attempt, "onFacebookLoginStarted")
                    setAdditionalParams(
                        mapOf(
                            "autoRetryCount" to attempt,
                            "userRetryCount" to viewModel.retryController
                                .getUserRetryCount("onFacebookLoginStarted"),
                            "CONNECTION_TYPE" to viewModel.retryController
                                .getConnectionType()
                        )
                    )
                }
                onDismiss {
                    viewModel.retryController.clearRetry("onFacebookLoginStarted")
                }
            }
                // Errors are dropped; only a cancellation is passed on
                .catch { coroutineContext.ensureActive() }
                .collectLatest { authUser ->
                    viewModel.retryController.clearRetry("onFacebookLoginStarted")
                    viewModel.onError(null)
                    viewModel.setLoading(signUpFlag)
                }
        }
    }
}
