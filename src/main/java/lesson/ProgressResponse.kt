/*
 * Gson models of the lesson progress reply.
 */
package lesson

import com.google.gson.annotations.SerializedName

/** The lessons asked for by id, each with the user's progress. */
data class ProgressResponse(
    @SerializedName("lessons") val lessons: List<LessonProgressDto>
)

/**
 * One lesson's entry. "completed" arrives as text and is kept separate from the boolean
 * is_completed; title, lesson_type and level may be null.
 */
data class LessonProgressDto(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("title") val title: String?,
    @SerializedName("lesson_type") val lessonType: String?,
    @SerializedName("level") val level: Int?,
    @SerializedName("stars") val stars: Int,
    @SerializedName("completed") val completion: String,
    @SerializedName("is_completed") val isCompleted: Boolean
)
