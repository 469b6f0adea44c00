/*
 * Declares one two-value enum naming the ways the app locale is chosen.
 */
package app.locale

/**
 * How the app locale is chosen: DEFAULT follows the stored user's source language,
 * PUBLIC_ADMINISTRATION keeps the fixed locale of public-administration sign-in.
 */
enum class LocaleStrategy {
    DEFAULT,
    PUBLIC_ADMINISTRATION,
}
