/*
 * Holds one language's star totals, its id and a new-profile flag, all read by Gson; isNewLanguage
 * comes from the "is_new_profile" key.
 */
package progress

import com.google.gson.annotations.SerializedName

data class LanguageProgressDto(
    @SerializedName("max_stars")
    val maxStars: Int,
    @SerializedName("collected_stars")
    val collectedStars: Int,
    @SerializedName("learned_language_id")
    val languageId: Int,
    @SerializedName("is_new_profile")
    val isNewLanguage: Boolean,
)
