/*
 * Declares one three-value enum of action button looks.
 */
package app.model

/**
 * Look of a dialog or screen action button: the main action, a secondary one, or one that
 * deletes or cancels something.
 */
enum class ButtonStyle {
    PRIMARY,
    SECONDARY,
    DESTRUCTIVE
}
