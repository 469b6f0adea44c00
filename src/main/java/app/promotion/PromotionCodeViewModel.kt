/*
 * Defines the promotion code screen: it takes code input and redeem clicks, exposes whether the
 * button is enabled, and emits PromotionAction through ActionViewModel.
 */
package app.promotion

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import kotlinx.coroutines.flow.StateFlow

interface PromotionCodeViewModel : ActionViewModel<PromotionAction>, ErrorAwareViewModel {
    fun observeButtonEnabled(): StateFlow<Boolean>

    fun updatePromotionCode(code: String)
    fun onRedeemCodeClicked()
}
