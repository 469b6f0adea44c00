package app.dto

import oc.c_2

/**
 * Coupon and message are always required; user is nullable and may be omitted.
 */
data class PromotionCodeResultDto(
    @c_2("message")
    val message: String,
    @c_2("coupon")
    val coupon: CouponDto,
    @c_2("user")
    val user: UserDto?,
)
