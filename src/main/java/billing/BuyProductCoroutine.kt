/*
 * Starts a purchase for a product whose details are already cached in the billing client's
 * productDetails map, choosing the subscription offer that holds the cheapest pricing phase. It
 * reports the outcome through the given collector. On OK, it suspends until the client's
 * purchaseResult flow yields a non-null value and emits that value. On a user cancel, it emits
 * CancelledResult. Every other response code throws, and so does a missing product, which throws
 * before any flow is launched.
 */
package billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import billing.purchase.PurchaseResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal suspend fun buyProduct(
    playStoreBillingClient: PlayStoreBillingClient,
    productId: String,
    activity: Activity,
    dispatcher: FlowCollector<PurchaseResult>
) {
    // A null here, meaning the product was never loaded, leads to the IllegalStateException thrown
    // after the params builder.
    val productDetail = playStoreBillingClient.productDetails[productId]
    // Offer token of the subscription offer that holds the cheapest pricing phase
    val offerToken = playStoreBillingClient.productDetails[productId]?.subscriptionOfferDetails
        ?.filterNotNull()
        ?.let { offers ->
            val allPhases = offers
                .filter { offer -> offer.pricingPhases.pricingPhaseList.isNotEmpty() }
                .flatMap { it.pricingPhases.pricingPhaseList }
            // The cheapest phase is picked by raw micros. For example, phases of 0 and 4990000
            // pick the 0 phase. With no phases at all, the result is null and no offer token is
            // chosen.
            val cheapest = allPhases.minByOrNull { it.priceAmountMicros }
            // The phase is mapped back to the first offer whose phase list contains it, and that
            // offer's token is used.
            cheapest?.let { phase ->
                offers.firstOrNull { it.pricingPhases.pricingPhaseList.contains(phase) }?.offerToken
            }
        }

    val billingParams = productDetail?.let { product ->
        BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder().apply {
                        setProductDetails(product)
                        // When no offer token was found, the params carry only the product
                        // details.
                        offerToken?.also { setOfferToken(it) }
                    }.build()
                )
            ).build()
    } ?: throw IllegalStateException("Billing client: Purchasable product not found!")

    // If billingClient is null, the response code is null too, so the else branch throws.
    when (playStoreBillingClient
        .billingClient
        ?.launchBillingFlow(activity, billingParams)
        ?.responseCode) {
        // The launch result only confirms that the flow opened. The purchase outcome arrives later
        // on purchaseResult, and first() suspends until its first non-null value.
        BillingClient.BillingResponseCode.OK ->
            dispatcher.emit(flow { emitAll(playStoreBillingClient.purchaseResult) }.filterNotNull().first())

        BillingClient.BillingResponseCode.USER_CANCELED ->
            dispatcher.emit(PurchaseResult.CancelledResult)

        else -> {
            throw IllegalStateException("Billing client: Not handled error code during launch purchase flow!")
        }
    }
}
