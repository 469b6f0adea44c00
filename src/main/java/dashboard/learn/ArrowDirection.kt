/*
 * Two states with no extra data, so a when expression over it needs both branches.
 */
package dashboard.learn

/** Which way the next-lesson button points: up when the next lesson lies above the visible rows. */
enum class ArrowDirection {
    UP,
    DOWN,
}
