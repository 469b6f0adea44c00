/*
 * Contract for the discount success screen: the promoted product as state, one-shot actions, error
 * handling, and a setter for the shop mode.
 */
package app.billing.discount

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.StateFlow

interface DiscountSuccessView : ErrorAwareViewModel, ActionViewModel<DiscountSuccessAction> {
    val product: StateFlow<Product?>
    fun finish()
    fun setMode(mode: ShopActivityMode)
}
