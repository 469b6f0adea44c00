/*
 * Declares three subscription operations, each returning a Flow: sales info for a SalesPosition,
 * redeeming a promotion code, and cancelling a subscription with an auth token.
 */
package app.subscription

import billing.purchase.CancelSubscriptionResult
import com.belriria.student.model.billing.PromotionCodeResult
import com.belriria.student.model.billing.sales.SalesInfo
import com.belriria.student.model.billing.sales.SalesPosition
import kotlinx.coroutines.flow.Flow

interface SubscriptionRepository {

    fun getSales(salesPosition: SalesPosition): Flow<SalesInfo>

    fun redeemPromotionCode(code: String): Flow<PromotionCodeResult>

    fun cancelSubscription(authToken: String): Flow<CancelSubscriptionResult>

}
