/*
 * Orders the onboarding screens. For example, previous() on STORY1 (ordinal 3) gives
 * LANGUAGE_LEVEL (ordinal 2).
 */
package app.onboarding

/** The onboarding screens in the order the progress bar counts them. */
enum class OnboardingScreen {
    /**
     * previous() indexes entries by ordinal, so reordering these values changes what it returns.
     */
    TARGET_LANGUAGE, SOURCE_LANGUAGE, LANGUAGE_LEVEL, STORY1, STORY2, STORY3, STORY4;

    /** The screen before this one; the first stays first. */
    fun previous(): OnboardingScreen = entries[maxOf(0, ordinal - 1)]
}
