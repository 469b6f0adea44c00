/*
 * Gson-serialized answer to one question; the answer reference and text are optional and default
 * to null.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class AnswerRequest(
    @SerializedName("question_ref") private val questionReference: Long,
    @SerializedName("answer_ref") private val answerReference: Long? = null,
    @SerializedName("answer_text") private val answerText: String? = null
) {

}
