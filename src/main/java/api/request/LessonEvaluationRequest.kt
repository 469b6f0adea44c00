/*
 * Gson body evaluating a lesson session; progression, goals and assignment id are nullable, and
 * only reachedGoals is publicly readable.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class LessonEvaluationRequest(
    @SerializedName("session_id")
    private val sessionId: String,
    @SerializedName("progression")
    private val progression: Int?,
    @SerializedName("reached_goals")
    val reachedGoals: Set<String>?,
    @SerializedName("assignment_id")
    private val assignmentId: String?
)
