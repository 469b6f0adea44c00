/*
 * Finishes a B2C-to-DKT login by resetting local data to just the current user and then emitting
 * the matching success step.
 */
package com.belriria.student.feature.institutional_user.institutional_login

import kotlinx.coroutines.flow.first

internal suspend fun navigateToLoginSuccess(viewModel: InstitutionalLoginViewModelImpl) {
    val user = viewModel.userRepository.getCurrentUser()
    val unknownTimeTraveller = user.isUnknownTimeTraveller
    // The user is read before the clear and saved back after it, so that user is the one kept
    // through the reset.
    viewModel.userRepository.clearLocalData()
    viewModel.userRepository.saveUser(user)

    viewModel.actionsFlow.emit(
        InstitutionalLoginAction.NavigateToNextStep(
            step =
                if (unknownTimeTraveller) InstitutionalLoginStep.B2cToDktLoginSuccessTrialUser
                else InstitutionalLoginStep.B2cToDktLoginSuccessLoggedInUser,
            isPro = viewModel.isPro.first(),
            dktLoginRequirement = viewModel.dktLoginRequirement.first()
        )
    )
}
