/*
 * Describes one chatbot as Gson reads it from JSON: id, name, endpoint, partner, voice and pitch
 * values, language code, partner image and its goals. Each property has a private setter, so only
 * deserialization or the initial defaults supply values. equals compares every field in turn, and
 * hashCode mixes the same fields, so two instances built from the same JSON are equal and hash
 * alike. Goals compare element by element through ChatbotGoalDto.equals.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class ChatbotDto {
    @SerializedName("id")
    var id = 0L
        private set

    @SerializedName("name")
    var name = ""
        private set

    @SerializedName("endpoint")
    var endpoint = ""
        private set

    @SerializedName("partner")
    var partner = ""
        private set

    @SerializedName("voice")
    var voice = 0
        private set

    /**
     * Mapped from the JSON key solved_teachbot_expression_test; if the key is missing, the value
     * stays false from the no-argument constructor.
     */
    @SerializedName("solved_teachbot_expression_test")
    var solvedTeachBotExpressionTest = false
        private set

    @SerializedName("pitch")
    var pitch = 0
        private set

    @SerializedName("lang_code")
    var languageCode = ""
        private set

    /**
     * Read from the key image_for_4_0, not from a key named after the property.
     */
    @SerializedName("image_for_4_0")
    var partnerImageUri = ""
        private set

    @SerializedName("goals")
    var goals = emptyList<ChatbotGoalDto>()
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatbotDto) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (endpoint != other.endpoint) {
            return false
        }
        if (partner != other.partner) {
            return false
        }
        if (voice != other.voice) {
            return false
        }
        if (solvedTeachBotExpressionTest != other.solvedTeachBotExpressionTest) {
            return false
        }
        if (pitch != other.pitch) {
            return false
        }
        if (languageCode != other.languageCode) {
            return false
        }
        if (partnerImageUri != other.partnerImageUri) {
            return false
        }
        return goals == other.goals
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the 64-bit id into an Int. The remaining fields follow the
        // 31-multiplier pattern, with Int fields added directly.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + endpoint.hashCode()
        result = 31 * result + partner.hashCode()
        result = 31 * result + voice
        // 1231 and 1237 are the values Java's Boolean.hashCode returns for true and false.
        result = 31 * result + if (solvedTeachBotExpressionTest) 1231 else 1237
        result = 31 * result + pitch
        result = 31 * result + languageCode.hashCode()
        result = 31 * result + partnerImageUri.hashCode()
        result = 31 * result + goals.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatbotDto(id=$id, name=$name, " +
                "endpoint=$endpoint, partner=$partner, " +
                "voice=$voice, solvedTeachBotExpressionTest=$solvedTeachBotExpressionTest, " +
                "pitch=$pitch, languageCode=$languageCode, " +
                "partnerImageUri=$partnerImageUri, goals=$goals)"
    }
}
