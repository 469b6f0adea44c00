/*
 * Converts a promotion code response into the model, copying the four coupon fields and converting
 * the user only when one is present.
 */
package billing.purchase

import app.dto.PromotionCodeResultDto
import app.user.repository.toEntityFromResponse
import app.user.repository.toUser
import com.belriria.student.model.billing.PromotionCodeResult
import com.belriria.student.model.user.Coupon

/**
 * A null user stays null.
 */
fun PromotionCodeResultDto.toPromotionCodeResult() = PromotionCodeResult(
    message = message,
    coupon = coupon.let { Coupon(it.code, it.activationDate, it.expirationDate, it.type) },
    user = user?.let { it.toEntityFromResponse().toUser() }
)
