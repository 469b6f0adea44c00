/*
 * Wraps the options list of UserSettingDto entries. Equality and hash delegate entirely to the
 * list, so order and each entry's key and value all count.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class UserSettingsDto {
    @SerializedName("options")
    var settings = emptyList<UserSettingDto>()
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSettingsDto) {
            return false
        }
        return settings == other.settings
    }

    override fun hashCode(): Int {
        return settings.hashCode()
    }

    override fun toString(): String {
        return "UserSettingsDto(settings=$settings)"
    }
}
