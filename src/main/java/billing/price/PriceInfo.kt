package billing.price

/** The store's price of one product, as the price queries read it from its details. */
data class PriceInfo(
    val productId: String,
    val priceCurrencyCode: String,
    val priceAmountMicros: Long,
)
