/*
 * Gson body requesting progress for lesson ids, with an optional learned-language short code.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class LessonProgressByLessonIdRequest(
    @SerializedName("lesson_ids") private val lessonIds: List<Long>,
    @SerializedName("learned_language_short_code")
    private val languageCode: String?
)
