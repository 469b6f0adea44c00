/*
 * OPEN and CLOSED are the only states; there is no unknown state.
 */
package app.keyboard

/**
 * Whether the soft keyboard is shown.
 */
enum class KeyboardState {
    OPEN,
    CLOSED
}
