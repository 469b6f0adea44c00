/*
 * Each shared row is tagged with exactly one of these two values.
 */
package app.settings2

/** Which list a shared settings row stands in: the lesson menu or the settings screen. */
enum class MenuKind {
    LESSON_MENU,
    SETTINGS
}
