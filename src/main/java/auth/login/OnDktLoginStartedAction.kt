/*
 * Handles a Dkt login error by calling the view model's openLogin with the stored activity.
 */
package auth.login

import android.app.Activity

class OnDktLoginStartedAction(
  private val viewModel: AuthenticatorViewModel,
  private val activity: Activity
) {
    suspend operator fun invoke(it: Throwable) {
        viewModel.openLogin(activity)
    }
}
