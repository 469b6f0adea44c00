/*
 * Gson model for a promotion: an optional best-deal product and whether a trial was used.
 */
package app.dto

import app.billing.dto.ProductInfoDto
import com.google.gson.annotations.SerializedName

data class PromotionDto(
    @SerializedName("best_deal_product")
    val bestDealProduct: ProductInfoDto?,
    @SerializedName("used_trial")
    val usedTrialBefore: Boolean,
)
