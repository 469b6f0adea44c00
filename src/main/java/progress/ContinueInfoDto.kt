/*
 * Gson maps the JSON "next_lesson_id" field onto a Long lesson identifier.
 */
package progress

import com.google.gson.annotations.SerializedName

data class ContinueInfoDto(
    @SerializedName("next_lesson_id")
    val nextLessonId: Long,
)
