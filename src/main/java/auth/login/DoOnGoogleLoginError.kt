/*
 * Passes a login error from the flow on to the view model's auth error handling; the collector
 * argument is not used.
 */
package auth.login

import auth.login.AuthenticatorViewModel2.Companion.handleAuthError
import kotlinx.coroutines.flow.FlowCollector

class DoOnGoogleLoginError(private val viewModel: AuthenticatorViewModel2) {
    suspend operator fun invoke(step: FlowCollector<*>, error: Throwable) = viewModel.handleAuthError(error)
}
