/*
 * Works like the in-app query but for subscriptions: it fetches details of type SUBS and passes
 * them to updateProductDetails. It then emits a product ID to PriceInfo map whose price fields
 * come from firstOffer on each product's subscription offer details.
 */
package billing

import billing.price.PriceInfo
import com.android.billingclient.api.BillingClient
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import kotlinx.coroutines.flow.flow
import offer.firstOffer

fun querySubscriptionPriceDetails(
    productIds : List<String>,
    billingClient : PlayStoreBillingClient
) = flow{
    when {
        productIds.isNotEmpty() -> {
            queryProductDetailsById(productIds, BillingClient.ProductType.SUBS, billingClient)
                .collect {
                when(it.billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {

                        it.productDetails.let{
                            billingClient.updateProductDetails(it)

                            val lol = it.map {
                                // The safe call gives null when a product has no subscription
                                // offer details; otherwise the price fields are read from what
                                // firstOffer returns.
                                val pricingPhase = it.subscriptionOfferDetails?.firstOffer()
                                PriceInfo(
                                    productId = it.productId,
                                    priceCurrencyCode = pricingPhase!!.priceCurrencyCode,
                                    priceAmountMicros = pricingPhase.priceAmountMicros
                                )
                            }

                            emit(lol.associateBy { it.productId })
                        }

                    }
                    else -> {
                        // Any response other than OK fails the flow; updateProductDetails runs
                        // only for OK results.
                        throw Exception("Billing Client Error")
                    }
                }
            }
        }
        else -> {
            // With no IDs the client is never queried, and collectors receive an empty map.
            emit(mapOf())
        }
    }
}
