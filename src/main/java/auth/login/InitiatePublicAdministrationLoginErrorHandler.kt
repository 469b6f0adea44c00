/*
 * Decides what happens when starting public administration login fails, and reports every error
 * through onError.
 */
package auth.login

import com.belriria.student.network.error.BelririaApiError
import kotlinx.coroutines.flow.FlowCollector

class InitiatePublicAdministrationLoginErrorHandler(
  private val viewModel: AuthenticatorViewModel2
) {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable): Boolean {
      return when (error) {
        is BelririaApiError -> if (error.code in arrayListOf(200, 204)) {
          viewModel.authActions.send(
            AuthenticatorEvent.NavigateToPublicAdministrationError(
              viewModel.publicAdministrationLoginAction!!.authToken,
              error
            )
          )
          viewModel.onError(error)
          false
        } else {
          viewModel.onError(error)
          true
        }
        else -> {
          viewModel.onError(error)
          true
        }
      }
    }
}
