package brabedex

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import billing.price.PriceCommunicationDetails as BrabeDexDetails
import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.StateFlow

/**
 * Joins error handling with a BrabeDexAction stream, and exposes details as a StateFlow.
 */
interface BrabeDexViewModelContract : ErrorAwareViewModel, ActionViewModel<BrabeDexAction> {
    val brabeDexDetails: StateFlow<BrabeDexDetails?>

    fun setCurrentProduct(product: Product)

    fun onRetry()

    fun onBackPressed()
}
