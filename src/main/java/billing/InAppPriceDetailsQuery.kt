/*
 * Builds a cold flow that fetches one-time product details for the given IDs and passes them to
 * the client through updateProductDetails. It then emits a map from each product ID to its
 * currency code and micros amount. The fetch goes through queryProductDetailsById, and a non-OK
 * response fails the flow.
 */
package billing

import billing.price.PriceInfo
import com.android.billingclient.api.BillingClient
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import kotlinx.coroutines.flow.flow

fun queryInAppPriceDetails(
    productIds : List<String>,
    billingClient : PlayStoreBillingClient
) = flow{
    when {
        productIds.isNotEmpty() -> {
            queryProductDetailsById(productIds, BillingClient.ProductType.INAPP, billingClient)
                .collect {
                    when(it.billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {

                            it.productDetails.let {
                                billingClient.updateProductDetails(it)

                                val lol = it.map {
                                    PriceInfo(
                                        productId = it.productId,
                                        priceCurrencyCode = it.oneTimePurchaseOfferDetails!!.priceCurrencyCode,
                                        priceAmountMicros = it.oneTimePurchaseOfferDetails!!.priceAmountMicros
                                    )
                                }

                                // associateBy keeps the last PriceInfo when two details share a
                                // product ID, so duplicates collapse to one map entry.
                                emit(lol.associateBy { it.productId })
                            }

                        }
                        else -> {
                            // A non-OK response code ends the flow with this exception, so nothing
                            // is emitted and the client's stored details are not updated.
                            throw Exception("Billing Client Error")
                        }
                    }
                }
        }
        else -> {
            // With an empty ID list the client is never queried, and collectors receive an empty
            // map.
            emit(mapOf())
        }
    }
}
