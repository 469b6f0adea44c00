/*
 * Clears the stored retry state for the Google login step when invoked.
 */
package auth.login

class GoogleLoginStartedTracker(val viewModel: AuthenticatorViewModel2) : Function0<Unit> {
    override fun invoke() {
        viewModel.retryController.clearRetry("onGoogleLoginStarted")

    }

}
