/*
 * Configures error handling for the language update by calling setRetry with the key
 * "updateLanguagesAndLevel" and UpdateLanguagesFailureSuspend as the callback.
 */
package com.belriria.student.feature.onboarding.onboarding_item

import app.base.BaseViewModelImpl
import com.belriria.student.model.user.User

class UpdateLanguagesErrorHandler(private val viewModel: OnboardingItemViewModelImpl) {
    operator fun invoke(builder: BaseViewModelImpl.ProcessErrorsBuilder<User>) {
        builder.setRetry("updateLanguagesAndLevel", UpdateLanguagesFailureSuspend(viewModel)::invoke)
    }
}
