/*
 * Maps a product DTO to the Product model, using the DTO's id for both id fields.
 */
package billing.purchase

import app.billing.dto.ProductInfoDto
import com.belriria.student.model.billing.Product

/**
 * Subscriptions become SUBSCRIPTION and all other products LIFETIME; the price starts at zero and
 * the two text fields start empty.
 */
fun ProductInfoDto.toProduct() = Product(
    getId(),
    getId(),
    getName(),
    isBestDeal(),
    getIntervalInMonths(),
    getHighlightedLabel(),
    getDiscountPercentage(),
    getDiscountedProductId(),
    isSpecialDeal(),
    hasTrialPeriod(),
    if (isSubscription()) ProductType.SUBSCRIPTION else ProductType.LIFETIME,
    0L,
    "",
    formattedMonthlyPrice = ""
)
