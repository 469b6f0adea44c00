/*
 * Three levels: fully enabled, fully disabled, or typing only.
 */
package app.imeaction

/** How far the user may interact with the input bar. */
enum class InteractionState {
    ENABLED,
    DISABLED,
    TYPING_ONLY
}
