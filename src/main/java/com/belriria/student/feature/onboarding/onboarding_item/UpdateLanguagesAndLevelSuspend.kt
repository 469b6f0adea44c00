/*
 * Saves the current user's target and source languages. It sets the loading flag when the update
 * flow starts, routes failures to the retry handler, and, for each emitted user, clears loading
 * and moves on to the story intro.
 */
package com.belriria.student.feature.onboarding.onboarding_item

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

class UpdateLanguagesAndLevelSuspend(private val viewModel: OnboardingItemViewModelImpl) {
    suspend operator fun invoke() {
        val user = viewModel.userRepository.getCurrentUser()
        with(viewModel) {
            // Both languages must already be set on the user, because !! throws otherwise.
            viewModel.userRepository.updateTargetLanguage(
                targetLanguage = user.targetLanguage!!,
                sourceLanguage = user.sourceLanguage!!
            ).onStart(UpdateLanguagesLoadingSuspend(viewModel)::invoke)
                .processErrors(
                    UpdateLanguagesErrorHandler(viewModel)::invoke
                )
        }
            .collectLatest(UpdateLanguagesSuccessSuspend(viewModel)::invoke)
    }
}
