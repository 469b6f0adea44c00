/*
 * Reports each Dkt login error to the view model's onError and returns true whatever the error is.
 */
package auth.login

import kotlinx.coroutines.flow.FlowCollector

class OnDktLoginStartedErrorHandler(
  private val viewModel: AuthenticatorViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<*>, it: Throwable): Boolean {
        viewModel.onError(it)

        return true
    }
}
