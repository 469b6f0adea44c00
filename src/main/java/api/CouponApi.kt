/*
 * Retrofit endpoints for redeeming a promotion code, reading sales information for a named
 * position and cancelling a subscription.
 */
package api

import api.request.PromotionCodeRequest
import app.billing.dto.CancelSubscriptionResultDto
import app.billing.dto.SalesInfoDto
import app.dto.PromotionCodeResultDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CouponApi {
    @POST("1/users/redeem_coupon")
    suspend fun redeemCoupon(@Body request: PromotionCodeRequest): PromotionCodeResultDto

    @GET("1/subscriptions/sales_position")
    suspend fun getSalesPosition(@Query("position") position: String): SalesInfoDto

    /**
     * Carries its own token in the Forced-Auth-Token header, and the body is a plain String
     * serialised by the converter Retrofit is configured with.
     */
    @POST("1/subscriptions/cancel_subscription_for_dkt")
    suspend fun cancelSubscriptionForDkt(
        @Header("Forced-Auth-Token") authToken: String,
        @Body request: String
    ): CancelSubscriptionResultDto
}
