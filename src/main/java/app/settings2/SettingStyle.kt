/*
 * Each settings row takes exactly one of these four styles.
 */
package app.settings2

/** How a settings row is drawn: its title colour, font and tint. */
enum class SettingStyle {
    SETTING,
    LESSON_MENU,
    DESTRUCTIVE,
    FAQ
}
