package api.request

import app.billing.dto.PaymentTokenDto
import oc.c_2

/**
 * Platform defaults to "android" and purchase type to "shop"; currency and price go with the
 * token.
 */
data class VerifyProductRequest(
    private val platform: String = "android",
    @c_2("payment_token")
    private val paymentToken: PaymentTokenDto,
    private val currency: String,
    private val price: Double,
    @c_2("purchase_type")
    private val purchaseType: String = "shop"
)
