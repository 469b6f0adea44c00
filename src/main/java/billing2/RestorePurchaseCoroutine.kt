/*
 * Gathers every pending store purchase, turns each into a purchase history entry and sends them
 * all in one restore request to the product API. It then emits a single response that carries the
 * returned user, if there is one, and the server's message.
 */
package billing2

import api.request.RestorePurchaseRequest
import app.billing.dto.PurchaseHistory
import app.user.repository.toEntityFromResponse
import app.user.repository.toUser
import billing.purchase.RestorePurchaseResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.toList

class RestorePurchaseCoroutine(
    private val repository: BillingProductRepository
) {
    suspend operator fun invoke(collector: FlowCollector<RestorePurchaseResponse>) {
        val service = repository.productApi
        // toList suspends until the pending-purchase flow completes. It gathers every emitted
        // batch, and flatten merges those batches into one list.
        val purchases = repository.billingClient.fetchPendingPurchases().toList().flatten().map { it.purchase }
        val purchaseHistories = purchases.map { playStorePurchase ->
            PurchaseHistory(
                productId = playStorePurchase.products.first(),
                quantity = playStorePurchase.quantity,
                purchaseTime = playStorePurchase.purchaseTime,
                purchaseToken = playStorePurchase.purchaseToken
            )
        }
        val response = service
            .restorePlayStorePurchase(RestorePurchaseRequest(purchaseHistories))
        // The user is mapped only when the response contains one, so user stays null otherwise.
        val user = response.getUser()?.let {
            it.toEntityFromResponse().toUser()
        }
        // Exactly one response is emitted per call, even when no purchases were found.
        collector.emit(
            RestorePurchaseResponse(
                user = user,
                message = response.getMessage() ?: "",
            )
        )
    }

}
