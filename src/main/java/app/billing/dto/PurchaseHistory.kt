package app.billing.dto

import com.google.gson.annotations.SerializedName

/**
 * JSON keys match the property names. The primary constructor is private, so callers pass the
 * quantity second and the token last.
 */
data class PurchaseHistory private constructor(
    @SerializedName("productId")// Unique product ID
    private val productId: String,

    @SerializedName("purchaseToken")
    private val purchaseToken: String,

    @SerializedName("purchaseTime")
    private val purchaseTime: Long,

    @SerializedName("quantity")
    private val quantity: Int
) {
    // Public constructor takes the quantity second and the token last
    constructor(
        productId: String,
        quantity: Int,
        purchaseTime: Long,
        purchaseToken: String
    ) : this(productId, purchaseToken, purchaseTime, quantity)
}
