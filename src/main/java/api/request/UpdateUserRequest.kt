/*
 * Sends both language codes and the level together; of these, only the target code may be null.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class UpdateUserRequest(
    @SerializedName("learned_language_id")
    private val targetLanguageCode: String?,
    @SerializedName("language_id")
    private val sourceLanguageCode: String,
    @SerializedName("user_level")
    private val userLevel: Int
)
