/*
 * Emits the subscription purchase history from the billing client, or an empty list when the query
 * returns null.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun fetchPurchaseHistory(
    playStoreBillingClient: PlayStoreBillingClient,
    dispatcher: FlowCollector<List<PurchaseHistoryRecord>>
) {
    // Only the SUBS product type is queried, so in-app history records never appear in the emitted
    // list.
    dispatcher.emit(
        playStoreBillingClient.queryPurchaseHistory(
        QueryPurchaseHistoryParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    ) ?: emptyList())
}
