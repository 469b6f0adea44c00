/*
 * Implements SubscriptionRepository on top of CouponApi: each method wraps one API call in a cold
 * flow builder, maps the response DTO into a domain result and emits it once. Nothing is requested
 * until a collector subscribes, and each new collection repeats the request. Exceptions from the
 * API or the mapping are not caught and reach the collector.
 */
package app.subscription

import api.CouponApi
import api.request.PromotionCodeRequest
import app.sales.toSalesInfo
import billing.purchase.CancelSubscriptionResult
import billing.purchase.toPromotionCodeResult
import com.belriria.student.model.billing.PromotionCodeResult
import com.belriria.student.model.billing.sales.SalesInfo
import com.belriria.student.model.billing.sales.SalesPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SubscriptionRepositoryImpl(
    private val subscriptionApi: CouponApi
): SubscriptionRepository {
    override fun getSales(salesPosition: SalesPosition): Flow<SalesInfo> {
        return flow {
            // Only the position's id goes to the API, while the mapper below receives the whole
            // SalesPosition.
            val apiDto = subscriptionApi.getSalesPosition(salesPosition.id)
            val salesInfo = apiDto.toSalesInfo(salesPosition)
            emit(salesInfo)
        }
    }

    override fun redeemPromotionCode(code: String): Flow<PromotionCodeResult> {
        return flow {
            val apiDto = subscriptionApi.redeemCoupon(
                PromotionCodeRequest(
                    promotionCode = code
                )
            )
            val promotionCodeResult = apiDto.toPromotionCodeResult()
            emit(promotionCodeResult)
        }
    }

    override fun cancelSubscription(authToken: String): Flow<CancelSubscriptionResult> {
        return flow {
            // Of the response, only isSuccess() is kept in the emitted result; any other response
            // data is dropped.
            val cancelSubscriptionResponseDto = subscriptionApi.cancelSubscriptionForDkt(authToken, "")
            val cancelSubscriptionResult = CancelSubscriptionResult(
                isSuccess = cancelSubscriptionResponseDto.isSuccess()
            )
            emit(cancelSubscriptionResult)
        }
    }
}
