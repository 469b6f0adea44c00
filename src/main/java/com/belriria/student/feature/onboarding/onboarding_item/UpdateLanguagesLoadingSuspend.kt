/*
 * Runs as the language update flow's onStart action and sets the view model's loading flag before
 * any user is emitted.
 */
package com.belriria.student.feature.onboarding.onboarding_item

import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.FlowCollector

class UpdateLanguagesLoadingSuspend(private val viewModel: OnboardingItemViewModelImpl) {
    suspend operator fun invoke(collector: FlowCollector<User>) {
        viewModel._isLoading.value = true
    }
}
