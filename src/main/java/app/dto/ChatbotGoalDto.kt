/*
 * Holds one chatbot goal from JSON: a tag, a name and a reached flag, with equality and hashing
 * over all three.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class ChatbotGoalDto {
    @SerializedName("tag")
    var tag = ""
        private set

    @SerializedName("name")
    var name = ""
        private set

    @SerializedName("reached")
    var isReached = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatbotGoalDto) {
            return false
        }
        if (tag != other.tag) {
            return false
        }
        if (name != other.name) {
            return false
        }
        return isReached == other.isReached
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + name.hashCode()
        // Adds 1231 when reached and 1237 when not, which matches Boolean.hashCode, so goals that
        // differ only in isReached hash differently.
        result = 31 * result + if (isReached) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "ChatbotGoalDto(tag=$tag, name=$name, isReached=$isReached)"
    }
}
