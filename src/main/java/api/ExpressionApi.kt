/*
 * Retrofit endpoints for expressions: fetching one by id, marking one as favourite, reading tag
 * statistics and paging through expression lists. The list endpoints differ only in their path
 * (all/any filtered by tag, passive, active or favourite), and each takes its page number as a
 * query parameter.
 */
package api

import app.dto.ExpressionDto
import app.expression.ExpressionListDto
import app.expression.ExpressionStatisticsDto
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ExpressionApi {

    @GET("1/contents/expression/{expression_id}")
    suspend fun getExpressionById(
        @Path("expression_id") id: Long
    ): ExpressionDto

    /**
     * The category is sent under the query name tag_id, so categoryId 5 with page 1 requests
     * 2/contents/expressions/all/any?tag_id=5&page=1.
     */
    @GET("2/contents/expressions/all/any")
    suspend fun getExpressionsByCategory(
        @Query("tag_id") categoryId: Long,
        @Query("page") page: Int
    ): ExpressionListDto

    /**
     * A POST with no body: the expression id in the path selects the expression, and the reply is
     * mapped to an ExpressionDto.
     */
    @POST("1/contents/favourite_expression/{expression_id}")
    suspend fun favouriteExpression(
        @Path("expression_id") id: Long
    ): ExpressionDto

    @GET("2/contents/expression_tags")
    suspend fun getExpressionTags(): ExpressionStatisticsDto

    @GET("2/contents/expressions/all/passive")
    suspend fun getPassiveExpressions(
        @Query("page") page: Int
    ): ExpressionListDto

    @GET("2/contents/expressions/all/active")
    suspend fun getActiveExpressions(
        @Query("page") page: Int
    ): ExpressionListDto

    @GET("2/contents/expressions/favourite/any")
    suspend fun getFavouriteExpressions(
        @Query("page") page: Int
    ): ExpressionListDto
}
