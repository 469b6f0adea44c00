/*
 * Represents a payment and subscription state read from JSON by Gson, including product details
 * and an optional charged alert.
 */
package app.dto

import app.billing.dto.ProductInfoDto
import com.google.gson.annotations.SerializedName
import com.belriria.student.model.user.ActivationType
import com.belriria.student.model.user.SubscriptionProvider
import com.belriria.student.model.user.SubscriptionStatus

/**
 * isPro is read from the status key and proStatusText from status_text, and endDate stays a raw
 * string with no date parsing here.
 */
data class PaymentDto(
    @SerializedName("status")
    val isPro: Boolean,
    @SerializedName("activation_type")
    val activationType: ActivationType?,
    @SerializedName("rex_end_date")
    val endDate: String?,
    @SerializedName("subscription_status")
    val subscriptionStatus: SubscriptionStatus?,
    @SerializedName("subscription_provider")
    val subscriptionProvider: SubscriptionProvider,
    @SerializedName("product")
    val product: ProductInfoDto?,
    @SerializedName("status_text")
    val proStatusText: String,
    @SerializedName("charged_alert")
    val chargedAlertInfo: ChargedAlertDto?
)
