/*
 * Gson model for a redeemed promotion code: a message, the coupon and an optional user.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class PromotionCodeResultDto(
    @SerializedName("message")
    val message: String,
    @SerializedName("coupon")
    val coupon: CouponDto,
    @SerializedName("user")
    val user: UserDto?,
)
