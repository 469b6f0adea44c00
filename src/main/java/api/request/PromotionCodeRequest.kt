package api.request

import oc.c_2

/**
 * Request body carrying a promotion code, sent under the "coupon_code" key.
 */
data class PromotionCodeRequest(
    @c_2("coupon_code")
    private val promotionCode: String
)
