/*
 * Sets out what the shop screen relies on: state flows for products, selection, loading,
 * processing and the back-button flag, plus commands to select, purchase, restore, retry and
 * dismiss. One-off effects arrive as ShopAction values through ActionViewModel, and errors arrive
 * through ErrorAwareViewModel.
 */
package shop

import android.app.Activity
import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import app.settings2.SettingItem
import billing.purchase.SettingsViewModel
import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.StateFlow

interface ShopViewModel : ErrorAwareViewModel, ActionViewModel<ShopAction> {

    fun observeProducts(): StateFlow<List<SettingsViewModel>?>
    fun observeSelectedProduct(): StateFlow<Product?>
    fun showProductDetails(product: Product)
    fun selectProduct(product: Product)
    fun showPromotion(settings: SettingsViewModel)
    fun startPurchase(activity: Activity)
    fun showPaymentMethod(paymentMethod: SettingItem)

    fun showLoading()
    fun observeLoading(): StateFlow<Boolean>

    fun observeIsProcessing(): StateFlow<Boolean>
    fun restorePurchases()
    fun onCloseClicked()
    fun retry()
    fun onBackClicked()
    fun clearError()
    fun resetPurchase()
    fun onStart()
    fun setBackButtonEnabled(enabled: Boolean)
    /**
     * The flag is nullable so collectors can skip it until a value has been set.
     */
    fun observeBackButtonEnabled(): StateFlow<Boolean?>
    fun dismissDialog()
}
