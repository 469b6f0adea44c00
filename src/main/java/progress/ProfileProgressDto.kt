/*
 * Holds profile-wide star totals plus one LanguageProgressDto for each entry in the
 * "language_progress" array.
 */
package progress

import com.google.gson.annotations.SerializedName

data class ProfileProgressDto(
    @SerializedName("max_stars")
    val maxStars: Int,
    @SerializedName("current_stars")
    val currentStars: Int,
    @SerializedName("language_progress")
    val languageProgress: List<LanguageProgressDto>,
)
