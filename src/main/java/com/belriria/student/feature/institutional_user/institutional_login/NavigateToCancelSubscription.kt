/*
 * Moves the login flow to the cancel-subscription step, always marked as pro, carrying the current
 * DKT login requirement.
 */
package com.belriria.student.feature.institutional_user.institutional_login

import kotlinx.coroutines.flow.first

internal suspend fun navigateToCancelSubscription(
    viewModel: InstitutionalLoginViewModelImpl
) {
    viewModel.actionsFlow.emit(
        InstitutionalLoginAction.NavigateToNextStep(
            step = InstitutionalLoginStep.CancelSubscription,
            isPro = true,
            dktLoginRequirement = viewModel.dktLoginRequirement.first()
        )
    )
}
