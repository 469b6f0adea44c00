/*
 * Converts a billing sales DTO into the domain SalesInfo by copying each getter's value.
 */
package app.sales

import app.billing.dto.SalesInfoDto
import com.belriria.student.model.billing.sales.SalesInfo
import com.belriria.student.model.billing.sales.SalesPosition

/**
 * The position does not come from the DTO; the caller supplies it.
 */
fun SalesInfoDto.toSalesInfo(position: SalesPosition): SalesInfo {
    return SalesInfo(
        userHasTrial = isUserHasTrial(),
        trialText = getTrialText(),
        title = getTitle(),
        description = getDescription(),
        imageUrl = getImageUrl(),
        ctaTitle = getCtaTitle(),
        salesPosition = position
    )
}
