/*
 * Verifies one completed purchase with the product API and emits the user the server returns. The
 * purchase's time, order id, package, first product and token go into a payment token. That token
 * is sent with the currency and a price converted from micros. Acknowledging the purchase comes
 * only after the server responds, and the user is emitted last.
 */
package billing2

import api.request.VerifyProductRequest
import app.billing.dto.PaymentTokenDto
import app.user.repository.toEntityFromResponse
import app.user.repository.toUser
import billing.purchase.PurchaseDetails
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.toList

class VerifyProductCoroutine(
    private val repository: BillingProductRepository,
    private val details: PurchaseDetails
) {
    suspend operator fun invoke(
        collector: FlowCollector<User>,
    ) {
        val apiService = repository.productApi
        val purchase = details.purchase
        val packageName = purchase.packageName
        // Only the first product of the purchase is sent, and first() throws if the list is empty.
        val productId = purchase.products.first()
        val token = purchase.purchaseToken
        val purchaseToken = PaymentTokenDto(
            purchaseTime = purchase.purchaseTime,
            orderId = purchase.orderId,
            packageName = packageName,
            productId = productId,
            purchaseToken = token,
        )
        // Price is given in micros
        val request = VerifyProductRequest(
            paymentToken = purchaseToken,
            currency = details.currencyCode,
            price = details.price / 1_000_000.0
        )
        // The request carries the price in whole units, for example 4_990_000 micros becomes 4.99.
        val response = apiService
            .verifyPlayStorePurchase(request)
        val user = response.getUserDto().toEntityFromResponse().toUser()
        // toList suspends until the acknowledgement flow completes, so the user is emitted only
        // after acknowledgement. If verification throws, this line is never reached.
        repository.billingClient.acknowledgePurchase(purchase).toList()
        collector.emit(user)
    }
}
