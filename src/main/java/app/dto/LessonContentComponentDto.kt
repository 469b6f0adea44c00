/*
 * Holds one lesson content block mapped by Gson: its content type, plus optional HTML text and an
 * optional table.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import com.belriria.student.model.learning.lesson.Table

data class LessonContentComponentDto(
    @SerializedName("content_type")
    val type: ContentType,
    @SerializedName("content_html_text")
    val text: String?,
    @SerializedName("content_json_table")
    val table: Table?
)
