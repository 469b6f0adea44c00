/*
 * Identifies one product whose price is queried, and whether it is a subscription.
 */
package billing.purchase

data class PriceDetailsQueryParam(
    val productId: String,
    val isSubscription: Boolean
)
