/*
 * Gson payload for a memory exercise, holding its cards plus id, instructions, type and lesson
 * session.
 */
package exercise.dto

import app.dto.CardDto
import com.google.gson.annotations.SerializedName

data class MemoryExerciseDto(
    @SerializedName("id") val id: Long,
    @SerializedName("instructions") val instructions: String,
    @SerializedName("type") override val type: Int,
    @SerializedName("lesson_session_id") val lessonSessionId: String,
    @SerializedName("cards") val cards: List<CardDto>
) : ExerciseDto
