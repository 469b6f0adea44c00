/*
 * Bundles a store purchase's order id, package name, product id, purchase time and token. The
 * public constructor reorders its arguments into the private one, and no getters exist, so only
 * generated data-class members read the fields.
 */
package app.billing.dto

/**
 * Only orderId may be null.
 */
data class PaymentTokenDto private constructor(
    private val orderId: String?,
    private val packageName: String,
    private val productId: String,
    private val purchaseTime: Long,
    private val purchaseToken: String
) {
    // Public constructor takes the purchase time first
    constructor(
        purchaseTime: Long,
        orderId: String?,
        packageName: String,
        productId: String,
        purchaseToken: String
    ) : this(orderId, packageName, productId, purchaseTime, purchaseToken)
}
