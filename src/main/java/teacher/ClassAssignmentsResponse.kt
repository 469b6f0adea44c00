/*
 * Gson models for a paged assignments answer: the page wrapper, and one row per assignment, each
 * field mapped from a JSON key.
 */
package teacher

import com.google.gson.annotations.SerializedName

/** One page (of 20, from 1) of a class's assignments for a student. */
data class ClassAssignmentsResponse(
    @SerializedName("assignments") val assignments: List<ClassAssignmentDto>,
    @SerializedName("page") val page: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("hasNextPage") val hasNextPage: Boolean
)

/**
 * For id and classId, the Kotlin names differ from the JSON keys, so only the SerializedName
 * values must match the server. dueDate stays a raw string and is not parsed here.
 */
data class ClassAssignmentDto(
    @SerializedName("_id") val id: String,
    @SerializedName("dktId") val dktId: Long,
    @SerializedName("title") val title: String,
    @SerializedName("lessonId") val lessonId: Long,
    @SerializedName("dueDate") val dueDate: String,
    @SerializedName("type") val type: String,
    @SerializedName("belongsToClass") val classId: String,
    @SerializedName("completed") val completed: Boolean,
    @SerializedName("stars") val stars: Int
)
