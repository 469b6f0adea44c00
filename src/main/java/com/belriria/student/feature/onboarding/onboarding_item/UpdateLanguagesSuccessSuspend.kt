/*
 * For each user emitted by the language update, clears the loading flag and then sends the
 * story-intro navigation event.
 */
package com.belriria.student.feature.onboarding.onboarding_item

import com.belriria.student.model.user.User

class UpdateLanguagesSuccessSuspend(private val viewModel: OnboardingItemViewModelImpl) {
    suspend operator fun invoke(user: User) {
        viewModel._isLoading.value = false
        viewModel.actions.send(OnboardingItemEvent.NavigateToStoryIntro)
    }
}
