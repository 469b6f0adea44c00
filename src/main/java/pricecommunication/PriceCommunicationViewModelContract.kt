/*
 * Declares what the price-communication screen calls and observes. The screen sets a product, then
 * observes the details flow, which stays null until details arrive. Retry and back presses are
 * forwarded to the view model.
 */
package pricecommunication

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import billing.price.PriceCommunicationDetails
import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.StateFlow

/**
 * Joins error handling with a PriceCommunicationAction stream, and exposes details as a StateFlow.
 */
interface PriceCommunicationViewModelContract : ErrorAwareViewModel, ActionViewModel<PriceCommunicationAction> {
    val priceCommunicationDetails: StateFlow<PriceCommunicationDetails?>

    fun setCurrentProduct(product: Product)

    fun onRetry()

    fun onBackPressed()
}
