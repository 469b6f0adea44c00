package billing.price

/**
 * What the shop shows for one product: its own prices beside the per-month price worked out
 * against the reference product.
 */
data class PriceCommunicationDetails(
    val formattedPrice: String,
    val intervalInMonths: Int,
    val discountPercentage: Int,
    val isSubscription: Boolean,
    val formattedFullPrice: String,
    val discountedPricePerMonth: String,
    val discountedPrice: String,
)
