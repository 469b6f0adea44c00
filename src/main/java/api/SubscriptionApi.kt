/*
 * Retrofit endpoints for Play Store purchases: listing products, checking sales for a product
 * code, verifying a purchase and restoring earlier purchases. Verification and restore each post a
 * request object and map the reply to their own DTO.
 */
package api

import api.request.RestorePurchaseRequest
import api.request.VerifyProductRequest
import app.billing.dto.ProductListDto
import app.billing.dto.ProductSalesDto
import app.billing.dto.ProductVerificationDto
import app.billing.dto.RestorePurchaseResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SubscriptionApi {
    @POST("1/subscriptions/verify_playstore")
    suspend fun verifyPlayStorePurchase(
        @Body request: VerifyProductRequest
    ): ProductVerificationDto

    /**
     * The provider=playstore query is fixed in the path string, so every call asks for the Play
     * Store list and takes no argument.
     */
    @GET("2/subscriptions/product_list?provider=playstore")
    suspend fun getProductList(): ProductListDto

    @GET("1/users/check_product_sales")
    suspend fun checkProductSales(
        @Query("product_code") productCode: String
    ): ProductSalesDto

    @POST("1/subscriptions/playstore_restore_purchase")
    suspend fun restorePlayStorePurchase(
        @Body request: RestorePurchaseRequest
    ): RestorePurchaseResponseDto
}
