/*
 * Sends one exercise answer for server-side evaluation, with the exercise id in the path and the
 * answer details in the JSON body, and returns the evaluation result.
 */
package api

import api.request.ExerciseEvaluationRequest
import evaluation.ExerciseEvaluationResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ExerciseEvaluationApi {
    @POST("2/evaluate/exercise/{exercise_id}")
    suspend fun evaluateExercise(
        @Path("exercise_id") exerciseId: Long,
        @Body request: ExerciseEvaluationRequest
    ): ExerciseEvaluationResponse
}
