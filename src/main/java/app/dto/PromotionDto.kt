package app.dto

import app.billing.dto.ProductInfoDto
import oc.c_2

/**
 * A null best deal product means no offer; the trial flag is always present.
 */
data class PromotionDto(
    @c_2("best_deal_product")
    val bestDealProduct: ProductInfoDto?,
    @c_2("used_trial")
    val usedTrialBefore: Boolean,
)
