/*
 * updateAnimation branches on CORRECT_ANIMATION; any other value counts as a mismatch.
 */
package app.dashboard.memory

/** Which animation a pair of flipped cards gets: the matched or the mismatched one. */
enum class MemoryAnimationType {
    CORRECT_ANIMATION,
    INCORRECT_ANIMATION
}
