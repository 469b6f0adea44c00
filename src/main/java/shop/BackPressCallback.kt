/*
 * Back-press handler that ignores the callback it receives and asks the shop fragment's screen
 * model to reset the purchase.
 */
package shop

import androidx.activity.OnBackPressedCallback
import com.belriria.student.feature.billing.shop.ShopFragment

class BackPressCallback(private val fragment: ShopFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.getScreenModel().resetPurchase()
    }
}
