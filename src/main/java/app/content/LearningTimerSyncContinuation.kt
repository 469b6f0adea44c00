/*
 * Syncs the timer with zero remaining learning seconds, without saving them, and returns the
 * resulting time.
 */
package app.content

class LearningTimerSyncContinuation(
    private val timer: LearningTimerImpl
) {
    suspend operator fun invoke(): TimerTime {
        return timer.syncTimer(
            remainingLearningSeconds = 0,
            saveRemainingLearningSeconds = false
        )
    }
}
