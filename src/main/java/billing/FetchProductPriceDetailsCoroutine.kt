/*
 * Fetches prices for a mixed set of products by splitting the requests on isSubscription. Each
 * group is queried through its own helper flow, and one merged map from product id to PriceInfo is
 * emitted.
 */
package billing

import billing.price.PriceInfo
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import billing.purchase.PriceDetailsQueryParam
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

internal suspend fun fetchProductPriceDetails(
    productIdParams: HashSet<PriceDetailsQueryParam>,
    playStoreBillingClient: PlayStoreBillingClient,
    dispatcher: FlowCollector<Map<String, PriceInfo>>
) {
    // Keys are only true or false. A group with no requests has no key, so its helper receives an
    // empty id list.
    val inAppProductIds = LinkedHashMap<Boolean, MutableList<PriceDetailsQueryParam>>()
        .apply {
            productIdParams.forEach { productIdParam: PriceDetailsQueryParam ->
                val isSubscription = productIdParam.isSubscription
                getOrPut(isSubscription) { mutableListOf() }.add(productIdParam)
            }
        }

    // combine waits until both helper flows have emitted. first() then takes that single merged
    // value, and on a duplicate id the in-app entry replaces the subscription entry.
    dispatcher.emit(
        combine(
            querySubscriptionPriceDetails(inAppProductIds[true]?.map { item -> item.productId }
                ?: emptyList(), playStoreBillingClient),
            queryInAppPriceDetails(inAppProductIds[false]?.map { item -> item.productId }
                ?: emptyList(), playStoreBillingClient)
        ) { subscriptions, inapps ->
            subscriptions + inapps
        }.first()
    )
}
