/*
 * Holds analytics user flags; defaults describe a non-paying user opening the app for the first
 * time.
 */
package app.settings

data class AnalyticsProperties(
    val isFirstOpen: Boolean = true,
    val isInTrialPeriod: Boolean = false,
    val currentStreak: Int = 1,
    val isPayingUser: Boolean = false,
    val isAnalyticsEnabled: Boolean = true
)
