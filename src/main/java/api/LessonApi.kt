/*
 * Retrofit endpoints for lessons: loading a lesson, the expression tests for a category or list,
 * and the placement test, sending results for evaluation, and fetching lesson progress for a set
 * of lesson ids. evaluateLesson and evaluatePlacementTest take the same LessonEvaluationRequest
 * and return the same LessonEvaluationDto, differing only in endpoint.
 */
package api

import api.request.LessonEvaluationRequest
import api.request.LessonProgressByLessonIdRequest
import app.dto.LessonDto
import app.dto.LessonEvaluationDto
import lesson.ProgressResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import teacher.ApiResponse

interface LessonApi {
    /*
          Lessons
    */

    @GET("2/contents/lesson/{id}")
    suspend fun getLessonById(
            @Path("id") lessonId: Long,
            @Query("device_language") systemLanguageCode: String,
            @Query("latest_content_updated_at") lessonsUpdatedAt: String?,
            @Query("started_from_classroom_list") startedForAssignment: Boolean?
    ): LessonDto

    @POST("2/evaluate/rex_lesson")
    suspend fun evaluateLesson(
            @Body request: LessonEvaluationRequest
    ): LessonEvaluationDto

    /**
     * Expression tests are returned as a LessonDto, like a regular lesson; the four variants
     * differ only in path, and each sends the device language as device_language.
     */
    @GET("2/contents/expression_test/all/any/{categoryId}")
    suspend fun getExpressionTestsByCategory(
            @Path("categoryId") categoryId: Long,
            @Query("device_language") systemLanguageCode: String
    ): LessonDto

    @GET("2/contents/expression_test/all/active")
    suspend fun getActiveExpressionTests(
            @Query("device_language") systemLanguageCode: String
    ): LessonDto

    @GET("2/contents/expression_test/favourite/any")
    suspend fun getFavouriteExpressionTests(
            @Query("device_language") systemLanguageCode: String
    ): LessonDto

    @GET("2/contents/expression_test/all/passive")
    suspend fun getPassiveExpressionTests(
            @Query("device_language") systemLanguageCode: String
    ): LessonDto


    /**
     * Selected by learned language code, whereas the expression tests send the device language.
     */
    @GET("2/contents/placement_test")
    suspend fun getPlacementTest(
            @Query("learned_language_short_code") languageCode: String
    ): LessonDto

    @POST("2/evaluate/rex_placement_test")
    suspend fun evaluatePlacementTest(
            @Body lessonEvaluationRequest: LessonEvaluationRequest
    ): LessonEvaluationDto

    /**
     * This call and getClassroomLessonsByIds take the same LessonProgressByLessonIdRequest but hit
     * different endpoints and map to different types: ProgressResponse here, ApiResponse for
     * classroom lessons.
     */
    @POST("1/contents/rex_lessons_by_lesson_ids")
    suspend fun getLessonsByIds(
            @Body request: LessonProgressByLessonIdRequest
    ): ProgressResponse

    @POST("1/contents/rex_classroom_lessons_by_lesson_ids")
    suspend fun getClassroomLessonsByIds(
        @Body request: LessonProgressByLessonIdRequest
    ): ApiResponse

}
