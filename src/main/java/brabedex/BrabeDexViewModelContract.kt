package brabedex

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import app.billing.BrabeDexDetails
import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.StateFlow

/**
 * Joins error handling with a BrabeDexAction stream, and exposes details as a StateFlow.
 */
internal interface BrabeDexViewModelContract : ErrorAwareViewModel, ActionViewModel<BrabeDexAction> {
    val actionFlow: StateFlow<BrabeDexDetails?>

    fun showProduct(product: Product)

    fun showSubscriptionPrompt()

    fun dismiss()
}
