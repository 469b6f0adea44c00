/*
 * Collects purchases that are not yet acknowledged, querying subscriptions first and in-app
 * products second. Each purchase is wrapped as a PendingPurchase tagged with its type. Both parts
 * are emitted together as one list, with subscriptions ahead of in-app items, and a null query
 * result counts as an empty part.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import billing.purchase.PendingPurchase
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun fetchPendingPurchases(
    playStoreBillingClient: PlayStoreBillingClient,
    dispatcher: FlowCollector<List<PendingPurchase>>
) {
    // The two queries run one after the other within this call, and the collector receives a
    // single emission only after both have returned.
    dispatcher.emit(
        (playStoreBillingClient
            .queryPurchases(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
            ?.filterNot { purchase -> purchase.isAcknowledged }
            ?.map { purchase -> PendingPurchase(purchase = purchase, isSubscription = true) }
            ?: emptyList()) + (playStoreBillingClient
            .queryPurchases(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
            ?.filterNot { purchase -> purchase.isAcknowledged }
            ?.map { purchase -> PendingPurchase(purchase = purchase, isSubscription = false) }
            ?: emptyList())
    )
}
