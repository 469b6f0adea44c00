/*
 * Requests a public administration auth token for a login id and passes each result to the view
 * model's login handler, with its own error handling and retry.
 */
package com.belriria.student.feature.institutional_user.institutional_login

import androidx.lifecycle.viewModelScope
import com.belriria.student.network.error.BelririaApiError
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun initiatePublicAdministrationLogin(
    viewModel: InstitutionalLoginViewModelImpl,
    loginId: String
) {
     viewModel.processErrors(viewModel.authenticator.getAuthToken(loginId)) {
        // Returns true when the error is not handled here and should be processed further.
        setOnEach { _, error ->
            if (error is BelririaApiError && error.code in listOf(200, 204)) {
                // API codes 200 and 204 open the auth-error step for a non-pro user with the
                // current stored token; returning false then marks the error handled.
                viewModel.actionsFlow.emit(
                    InstitutionalLoginAction.NavigateToNextStep(
                        step = InstitutionalLoginStep.PublicAdministrationAuthError(error),
                        isPro = false,
                        publicAdministrationAuthToken =
                            viewModel.publicAdministrationAuthToken.first()
                    )
                )
                false
            } else true
        }
        setRetry("initiatePublicAdministrationLogin") {
            // Retry starts a fresh coroutine in viewModelScope that reruns this whole function
            // with the same loginId.
            viewModel.viewModelScope.launch {
                initiatePublicAdministrationLogin(viewModel, loginId)
            }
        }
    }.collectLatest { viewModel.handleLoginResult(it) }
}
