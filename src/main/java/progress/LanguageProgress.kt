/*
 * Holds one course's or one level's star counts and derives completion from them. For example, 12
 * of 12 stars is completed and 0 of 0 is not.
 */
package progress

/**
 * Stars collected in a course or level against the stars it offers. isNewLanguage is the
 * server's "new profile" flag where the progress comes from the profile, null for a level.
 */
data class LanguageProgress(
    val collected: Int,
    val max: Int,
    val isLastAvailableLevel: Boolean,
    val isNewLanguage: Boolean?,
) {
    /**
     * completedCount and totalCount only rename collected and max; they add no logic.
     */
    val completedCount: Int get() = collected

    val totalCount: Int get() = max

    /** All stars collected; a course or level without stars never counts as completed. */
    val isCompleted: Boolean get() = max > 0 && collected >= max

    /** What the language chooser passes on as "new language": true unless the server says otherwise. */
    val isStarted: Boolean get() = isNewLanguage ?: true
}
