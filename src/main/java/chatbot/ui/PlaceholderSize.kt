/*
 * Three plain labels; no height values are attached to them here.
 */
package chatbot.ui

/** Height of the empty space kept under the chat while the help panel is open. */
enum class PlaceholderSize {
    SMALL,
    MEDIUM,
    LARGE
}
