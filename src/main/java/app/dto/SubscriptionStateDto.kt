/*
 * Groups the required payment and promotion objects that UserDto reads from its state key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SubscriptionStateDto(
    @SerializedName("payment") val payment: PaymentDto,
    @SerializedName("promotion") val promotion: PromotionDto
)
