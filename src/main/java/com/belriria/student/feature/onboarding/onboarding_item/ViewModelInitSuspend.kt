/*
 * Watches the view model's selected item, ignoring nulls, so that each new selection triggers the
 * button-container animation event.
 */
package com.belriria.student.feature.onboarding.onboarding_item

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class ViewModelInitSuspend(private val viewModel: OnboardingItemViewModelImpl) {
    suspend operator fun invoke() {
        viewModel.selectedItem.filterNotNull().collectLatest(ViewModelInitEventSuspend(viewModel)::invoke)
    }
}
