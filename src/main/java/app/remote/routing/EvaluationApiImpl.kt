package app.remote.routing

import api.ExerciseEvaluationApi
import api.request.ExerciseEvaluationRequest
import retry.RetryController

/**
 * Sends the request to the v2-domain API when [RetryController.canAutoRetry]
 * accepts the endpoint name, otherwise to the default API.
 */
class EvaluationApiImpl(
    private val exerciseApi: ExerciseEvaluationApi,
    private val exerciseApiForV2Domain: ExerciseEvaluationApi,
    private val retryController: RetryController,
) : EvaluationApi {

    /**
     * The check runs on every call, so routing can change between calls when the controller's
     * answer for "onEvaluationRequested" changes.
     */
    override suspend fun requestEvaluation(exerciseId: Long, request: ExerciseEvaluationRequest) =
        if (retryController.canAutoRetry("onEvaluationRequested")) {
            exerciseApiForV2Domain.evaluateExercise(exerciseId, request)
        } else {
            exerciseApi.evaluateExercise(exerciseId, request)
        }
}
