package levels

import com.belriria.student.model.user.LevelNameDetails
import progress.LanguageProgress

/**
 * One level of a course as the level chooser shows it: its stars so far and whether it can be
 * chosen.
 */
data class LevelProgression(
    val level: Int,
    val displayLevel: String,
    val displayName: String?,
    val languageProgress: LanguageProgress,
    val levelNameDetails: LevelNameDetails,
    val isAvailable: Boolean,
) {
    /** Only available levels can be chosen. */
    val isEnabled: Boolean get() = isAvailable

    /** The level's name, or its short label when the course gives no name. */
    val title: String get() = displayName ?: displayLevel

    /** The short label under a named level; none when the label is already the title. */
    val subtitle: String? get() = if (displayName != null) displayLevel else null
}
