/*
 * Keeps the trimmed promotion code in a state flow and derives the redeem button state from it. On
 * a click it emits the current code as a send-and-dismiss action.
 */
package app.promotion

import androidx.lifecycle.viewModelScope
import app.action.ActionFlowFactory
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class PromotionCodeViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository
) : BaseViewModelImpl(crashlytics = crashlytics, userRepository = userRepository), PromotionCodeViewModel {

    override val actions = ActionFlowFactory.create<PromotionAction>(this)
    private val promotionCode = MutableStateFlow("")

    /**
     * For example, typing "  " trims to an empty string, so the button stays disabled. The initial
     * false covers the time before the first collector.
     */
    private val isButtonEnabled = promotionCode
        .map { it.isNotEmpty() }
        .stateIn(scope = viewModelScope, started = whileViewSubscribed, initialValue = false)

    override fun observeButtonEnabled() = isButtonEnabled

    override fun updatePromotionCode(code: String) {
        promotionCode.value = code.trim()
    }

    override fun onRedeemCodeClicked() {
        viewModelScope.launch {
            // first() on a StateFlow returns the current value at once, so the action carries the
            // code as it was at the click.
            promotionCode.first().let { code -> actions.send(PromotionAction.SendResultAndDismiss(code)) }
        }
    }
}
