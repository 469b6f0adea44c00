/*
 * When the language update fails, reloads the source languages whatever the error.
 */
package com.belriria.student.feature.onboarding.onboarding_item

class UpdateLanguagesFailureSuspend(private val viewModel: OnboardingItemViewModelImpl) {
    suspend operator fun invoke(throwable: Throwable) {
        viewModel.reloadSourceLanguages()
    }
}
