/*
 * Gson-mapped user record whose JSON keys differ from its property names; only the two language
 * codes lack Kotlin defaults, with token null and both membership flags false.
 */
package user2

import com.google.gson.annotations.SerializedName

data class LegacyUser(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("learned_language_code")
    val targetLanguageCode: String,
    @SerializedName("language_code")
    val sourceLanguageCode: String,
    @SerializedName("is_dkt_member")
    val isDktMember: Boolean = false,
    @SerializedName("is_kozig_member")
    val isPublicAdministrationMember: Boolean = false,
)
