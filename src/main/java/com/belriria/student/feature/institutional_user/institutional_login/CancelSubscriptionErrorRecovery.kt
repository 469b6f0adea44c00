package com.belriria.student.feature.institutional_user.institutional_login

import com.belriria.student.network.error.BelririaApiError
import kotlinx.coroutines.flow.first

// Returns true when the error is not handled here and should be processed further.
internal suspend fun cancelSubscriptionErrorRecovery(
    error: Throwable,
    viewModel: InstitutionalLoginViewModelImpl
): Boolean {
    // Only API errors with code 619 or 620 are handled here; any other error, including one that
    // is not a BelririaApiError, returns true.
    when ((error as? BelririaApiError)?.code) {
        619, 620 -> {
            viewModel.actionsFlow.emit(
                InstitutionalLoginAction.NavigateToNextStep(
                    step = InstitutionalLoginStep.CancelSubscriptionError,
                    dktLoginRequirement = viewModel.dktLoginRequirement.first(),
                    isPro = viewModel.isPro.first(),
                    cancelSubscriptionFaqType = when ((error as? BelririaApiError)?.code) {
                        // The code is checked again because the outer branch is not visible inside
                        // the expression; the else branch can never run for 619 or 620.
                        619 -> CancelSubscriptionFaqType.IOS
                        620 -> CancelSubscriptionFaqType.GENERIC
                        else -> throw IllegalStateException("Invalid error code for cancel subscription!")
                    }
                )
            )
            // Returning false marks the error as handled, so it is not processed further.
            return false
        }
        else -> { return true }
    }
}
