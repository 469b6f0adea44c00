/*
 * Maps the profile DTO into star totals and a per-language progress map, and looks up one
 * language's entry in that map.
 */
package progress

/**
 * Profile-wide star totals with the progress of each learned language, keyed by language id.
 */
data class ProfileProgress(
    val maxStars: Int,
    val currentStars: Int,
    val languageProgress: Map<Int, LanguageProgress>,
)

fun ProfileProgressDto.toProfileProgress() = ProfileProgress(
    maxStars = maxStars,
    currentStars = currentStars,
    languageProgress = languageProgress.associate {
        /**
         * Entries built from the profile always get isLastAvailableLevel false. If the DTO lists a
         * language id twice, associate keeps the last entry.
         */
        it.languageId to LanguageProgress(it.collectedStars, it.maxStars, isLastAvailableLevel = false, isNewLanguage = it.isNewLanguage)
    },
)

/** The progress of the given language, or null when the profile has none for it. */
fun ProfileProgress.findLanguageProgress(languageId: Int?): LanguageProgress? = languageProgress[languageId]
