/*
 * Plain enum; the memory view model's playAnimation switches an entry to RUNNING.
 */
package app.dashboard.memory

/** Where a card animation stands: waiting to be played, or playing. */
enum class MemoryAnimationState {
    QUEUED,
    RUNNING
}
