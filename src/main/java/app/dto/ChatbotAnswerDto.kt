/*
 * Holds one chatbot reply that Gson reads from JSON: reply HTML, a progress number, help texts and
 * earned goal names. The setters are private, so values come only from deserialization or from the
 * defaults. equals and hashCode cover all four fields, and each help text in the list is compared
 * through ChatbotHelpTextDto's own equals.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class ChatbotAnswerDto {
    @SerializedName("message")
    var messagesAsHtml = ""
        private set

    @SerializedName("progress")
    var progress = 0
        private set

    @SerializedName("helpTexts")
    var helpTexts: List<ChatbotHelpTextDto> = emptyList()
        private set

    @SerializedName("earnedGoals")
    var earnedGoals = emptyList<String>()
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatbotAnswerDto) {
            return false
        }
        if (messagesAsHtml != other.messagesAsHtml) {
            return false
        }
        if (progress != other.progress) {
            return false
        }
        if (helpTexts != other.helpTexts) {
            return false
        }
        return earnedGoals == other.earnedGoals
    }

    override fun hashCode(): Int {
        // Mixes the fields with the multiplier 31 in the same order equals checks them, so equal
        // answers give equal hashes.
        var result = messagesAsHtml.hashCode()
        result = 31 * result + progress
        result = 31 * result + helpTexts.hashCode()
        result = 31 * result + earnedGoals.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatbotAnswerDto(messagesAsHtml=$messagesAsHtml, " +
                "progress=$progress, helpTexts=$helpTexts, " +
                "earnedGoals=$earnedGoals)"
    }
}
