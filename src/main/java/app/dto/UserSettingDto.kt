/*
 * Holds one named boolean setting from JSON, read from the keys option and value. Two settings are
 * equal only when both key and value match.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class UserSettingDto {
    @SerializedName("option")
    var key = ""
        private set

    @SerializedName("value")
    var value = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSettingDto) {
            return false
        }
        if (key != other.key) {
            return false
        }
        return value == other.value
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // The Boolean folds in as 1231 or 1237, Java's Boolean.hashCode values.
        result = 31 * result + if (value) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "UserSettingDto(key=$key, value=$value)"
    }
}
