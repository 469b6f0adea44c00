/*
 * Acknowledges a Play Store purchase and emits one Boolean: true only when the acknowledgement
 * succeeded or had already happened, and the purchase is in the PURCHASED state.
 */
package billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun PlayStoreBillingClient.acknowledgePurchaseCoroutine(purchase: Purchase): Flow<Boolean> = flow {
    if (purchase.isAcknowledged) {
        // An already acknowledged purchase skips the store call, but a pending one still yields
        // false.
        emit(purchase.purchaseState == Purchase.PurchaseState.PURCHASED)
    } else {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        val acknowledgePurchaseResult = this@acknowledgePurchaseCoroutine.acknowledgeAndWait(acknowledgePurchaseParams)
        // A null result makes the response code null, which is not OK, so false is emitted.
        emit(acknowledgePurchaseResult?.responseCode == BillingClient.BillingResponseCode.OK &&
                purchase.purchaseState == Purchase.PurchaseState.PURCHASED)
    }
}
