/*
 * Holds one help text and a sendable flag. With no @SerializedName, Gson's default naming uses
 * text and sendable as the JSON keys, and equality and hash cover both.
 */
package app.dto

class ChatbotHelpTextDto {
    var text = ""
        private set

    var sendable = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatbotHelpTextDto) {
            return false
        }
        if (text != other.text) {
            return false
        }
        return sendable == other.sendable
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + if (sendable) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "ChatbotHelpTextDto(text=$text, sendable=$sendable)"
    }
}
