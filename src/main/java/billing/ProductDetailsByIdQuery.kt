/*
 * Builds one product details query from the IDs, each tagged with the same given product type. It
 * fetches the query through the client and emits the single result, or fails when none comes back.
 */
package billing

import com.android.billingclient.api.QueryProductDetailsParams
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import kotlinx.coroutines.flow.flow

fun queryProductDetailsById(
    productIds : List<String>,
    productType : String,
    billingClient : PlayStoreBillingClient
) = flow {
    QueryProductDetailsParams.newBuilder()
        .setProductList(
            productIds.mapIndexed { index, productId ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()
            }
        )
        .build()
        .let {
            val productDetails = billingClient.fetchProductDetails(it)

            when(productDetails) {
                null -> {
                    // A null fetch result reaches the collector as an error rather than an
                    // emission, so downstream code only sees non-null results.
                    throw IllegalStateException("Billing client: Product details not found!")
                }
                else -> {
                    emit(productDetails)
                }
            }
        }
}
