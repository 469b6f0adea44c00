/*
 * Restarts public administration login with the stored auth token in viewModelScope, and returns
 * without waiting for it to finish.
 */
package auth.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class InitiatePublicAdministrationLoginStarter(
  private val viewModel: AuthenticatorViewModel2,
  private val authToken: String
) {
    suspend operator fun invoke(error: Throwable) {
      viewModel.viewModelScope.launch {
        InitiatePublicAdministrationLogin(viewModel, authToken)()
      }
    }
}
