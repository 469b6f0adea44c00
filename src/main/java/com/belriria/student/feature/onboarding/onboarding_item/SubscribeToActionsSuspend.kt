/*
 * Routes each view-model action to SubscribeToActionsEffectSuspend; collectLatest cancels a
 * still-running effect when a newer action arrives.
 */
package com.belriria.student.feature.onboarding.onboarding_item

import kotlinx.coroutines.flow.collectLatest

class SubscribeToActionsSuspend(private val fragment: OnboardingItemFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.actions.collectLatest(SubscribeToActionsEffectSuspend(fragment)::invoke)
    }
}
