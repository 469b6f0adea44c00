/*
 * When a Google login fails, counts one more user retry for that step and then opens the welcome
 * screen.
 */
package auth.login

import android.app.Activity

class GoogleLoginStartedAction(
    private val viewModel: AuthenticatorViewModel2,
    private val activity: Activity
) {
    suspend operator fun invoke(throwable: Throwable) {
        viewModel.retryController.incrementUserRetryCount("onGoogleLoginStarted")
        viewModel.openWelcome(activity)
    }
}
