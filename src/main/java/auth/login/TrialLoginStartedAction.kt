/*
 * Runs the trial login: it reads the view model's states, starts the token login flow, and wraps
 * it in processErrors with handlers for errors, user retry, auto retry and dismissal. All retry
 * bookkeeping shares the "onTrialLoginStarted" key, which is cleared on success or dismissal.
 */
package auth.login

import androidx.lifecycle.viewModelScope
import com.belriria.student.network.error.BelririaApiError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Trial login started action
 */
class TrialLoginStartedAction(private val authenticatorModel: AuthenticatorViewModel2) {

    /**
     * trial login started coroutine
     */
    suspend operator fun invoke() {
        // Each state is read once with first() before the request, so later changes don't affect
        // this attempt.
        authenticatorModel.processErrors(
            authenticatorModel.authenticator.loginWithToken(
                authenticatorModel.isLoggedIn(),
                authenticatorModel.signedInState.first(),
                authenticatorModel.loadingState.first(),
                authenticatorModel.processingState.first(),
                authenticatorModel.promotionCode
            )
                .onStart {
                    authenticatorModel.onStart()
                }
        ) {
                // Code 608 goes to the already-pro screen and returns false without calling
                // onError; other errors go to onError and return true.
                onEach { _, it ->
                    if (it is BelririaApiError && it.code == 608) {
                        authenticatorModel.authActions.send(AuthenticatorEvent.NavigateToAlreadyPro(it.message))
                        return@onEach false
                    }
                    authenticatorModel.onError(it)
                    return@onEach true
                }
                setRetry("onTrialLoginStarted") {
                    // These codes send the user to promotion code entry instead of retrying, so
                    // the user retry count is not increased.
                    if (it is BelririaApiError && listOf(602, 606, 609, 616, 608).contains(it.code)  ) {
                        authenticatorModel.authActions.send(AuthenticatorEvent.NavigateToPromotionCode)
                        return@setRetry
                    }

                    authenticatorModel.retryController.incrementUserRetryCount("onTrialLoginStarted")

                    // A user retry runs a fresh instance of this action in a new coroutine, so
                    // this handler returns at once.
                    authenticatorModel.viewModelScope.launch {
                        TrialLoginStartedAction(authenticatorModel)()
                    }
                }
                onAutoRetry { autoRetryCount ->
                    authenticatorModel.retryController.setAutoRetryCount(autoRetryCount, "onTrialLoginStarted")
                    setAdditionalParams(
                        mapOf(
                            "autoRetryCount" to autoRetryCount,
                            "userRetryCount" to authenticatorModel.retryController.getUserRetryCount("onTrialLoginStarted"),
                            "CONNECTION_TYPE" to authenticatorModel.retryController.getConnectionType()
                        )
                    )
                }
                onDismiss {
                    authenticatorModel.retryController.clearRetry("onTrialLoginStarted")
                }
            }.collect {
                // Each emitted value clears the retry state, resets the error to null and turns
                // loading off.
                authenticatorModel.retryController.clearRetry("onTrialLoginStarted")
                authenticatorModel.onError(null)
                authenticatorModel.setLoading(false)
            }
    }

}
