package teacher

import com.google.gson.annotations.SerializedName
import lesson.LessonProgressDto

/** The classroom variant of the lessons-by-ids answer. */
data class ApiResponse(
    @SerializedName("lessons") val lessons: List<LessonProgressDto>
)
