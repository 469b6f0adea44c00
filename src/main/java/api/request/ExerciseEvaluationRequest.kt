/*
 * Gson body pairing a session id with its solution, a list of answers.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class ExerciseEvaluationRequest(
    @SerializedName("session_id")
    private val sessionId: String,
    @SerializedName("solution")
    private val solution: List<AnswerRequest>
)
