/*
 * Carries one promotion code, which Gson writes under the key coupon_code.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class PromotionCodeRequest(
    @SerializedName("coupon_code")
    private val promotionCode: String
)
