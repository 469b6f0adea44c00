/*
 * Holds one question parsed from JSON, with its text and answer options; Gson fills each field
 * from its annotated key.
 */
package exercise.dto

import app.dto.AnswerDto
import com.google.gson.annotations.SerializedName

data class QuestionDto (
    @SerializedName("id")
    val id: Long,
    @SerializedName("question")
    val question: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("answer_options")
    val answers: List<AnswerDto>?
)
