/*
 * Screen model contract: holds the shown product, null until set, and turns a close click into a
 * Close action.
 */
package app.billing.familyproduct

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.StateFlow

interface FamilyProductInfoViewModel : ErrorAwareViewModel, ActionViewModel<FamilyProductAction> {

    val attachedProduct: StateFlow<Product?>

    fun setAttachedProduct(product: Product)

    fun onCloseButtonClicked()
}
