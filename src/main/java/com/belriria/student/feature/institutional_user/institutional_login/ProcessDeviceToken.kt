/*
 * invoke suspends until the token flow yields its first value. It then emits one
 * NavigateToNextStep to the auth success step, carrying the current user's pro flag and that
 * token.
 */
package com.belriria.student.feature.institutional_user.institutional_login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Last step of the public administration login: the verified user is stored and its device is
 * registered, so the screen moves on to the success step.
 */
internal class ProcessDeviceToken(private val viewModel: InstitutionalLoginViewModelImpl) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // emit may suspend until the actions flow accepts the value.
        viewModel.actionsFlow.emit(
            InstitutionalLoginAction.NavigateToNextStep(
                step = InstitutionalLoginStep.PublicAdministrationAuthSuccess,
                isPro = viewModel.userRepository.getCurrentUser().isPro,
                publicAdministrationAuthToken = viewModel.publicAdministrationAuthToken.first(),
            )
        )
    }
}
