/*
 * Bundles a Play Billing result with the product details it returned.
 */
package billing.purchase

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

data class PlayStoreResponse(
    val billingResult: BillingResult,
    val productDetails: List<ProductDetails>
)
