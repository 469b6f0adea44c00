/*
 * Request body for verifying a purchase, pairing the payment token with the price and currency
 * paid.
 */
package api.request

import app.billing.dto.PaymentTokenDto
import com.google.gson.annotations.SerializedName

/**
 * platform and purchaseType default to android and shop; fields without SerializedName keep their
 * Kotlin names in the JSON.
 */
data class VerifyProductRequest(
    private val platform: String = "android",
    @SerializedName("payment_token")
    private val paymentToken: PaymentTokenDto,
    private val currency: String,
    private val price: Double,
    @SerializedName("purchase_type")
    private val purchaseType: String = "shop"
)
