/*
 * Declares one suspending call that submits an exercise, by id, for evaluation.
 */
package app.remote.routing

import api.request.ExerciseEvaluationRequest
import evaluation.ExerciseEvaluationResponse

interface EvaluationApi {
    suspend fun requestEvaluation(exerciseId: Long, request: ExerciseEvaluationRequest): ExerciseEvaluationResponse
}
