/*
 * Pairs a skill type key with its display name, both read from JSON.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SkillTypeDto(
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: String
)
