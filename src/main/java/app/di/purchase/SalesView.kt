/*
 * Declares what the sales screen needs from its model: click handlers, loading and mode commands,
 * and StateFlows for purchase, restore and SalesInfo state. Through its parents it also provides
 * error handling and a SalesAction stream.
 */
package app.di.purchase

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.model.billing.sales.SalesInfo
import com.belriria.student.model.billing.sales.SalesMode
import kotlinx.coroutines.flow.StateFlow

interface SalesView :
    ErrorAwareViewModel,
    ActionViewModel<SalesAction> {
    fun onCloseClicked()
    val isRestoring: StateFlow<Boolean?>
    fun onRestoreClicked()
    val isPurchasing: StateFlow<Boolean>
    fun onBuyClicked()
    val salesInfo: StateFlow<SalesInfo?>
    fun showLoading()
    fun hideLoading()
    fun showMode(mode: SalesMode)
    fun onBecomeProButtonClicked()
    fun onRestorePurchaseButtonClicked()
}
