/*
 * For each selected item, sends the event that makes the fragment animate its button container.
 */
package com.belriria.student.feature.onboarding.onboarding_item

import app.model.OnboardingListItem

class ViewModelInitEventSuspend(private val viewModel: OnboardingItemViewModelImpl) {
    suspend operator fun invoke(item: OnboardingListItem) {
        viewModel.actions.send(OnboardingItemEvent.AnimateButtonContainer)
    }
}
