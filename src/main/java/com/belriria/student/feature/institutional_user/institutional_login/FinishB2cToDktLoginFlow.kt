/*
 * Ends the B2C-to-DKT login flow by emitting one action chosen from the current DKT login
 * requirement.
 */
package com.belriria.student.feature.institutional_user.institutional_login

import kotlinx.coroutines.flow.first

internal suspend fun finishB2cToDktLoginFlow(
    viewModel: InstitutionalLoginViewModelImpl
) {
    // Only the first value of the requirement is read, so later changes do not emit again.
    viewModel.actionsFlow.emit(
        when (viewModel.dktLoginRequirement.first()) {
            DktLoginRequirement.LOGGED_IN_ALREADY ->
                InstitutionalLoginAction.SetResultToContinueWithNewDktUserAndClose
            DktLoginRequirement.NEED_TO_LOGIN ->
                InstitutionalLoginAction.NeedToLogin
        }
    )
}
