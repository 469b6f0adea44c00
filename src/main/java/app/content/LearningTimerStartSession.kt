/*
 * Begins a timer session: pauses the countdown, returns without emitting for pro users, otherwise
 * syncs the timer, optionally publishes a lesson reload, and emits the synced time.
 */
package app.content

import app.classroom.events.ClassroomEvent
import kotlinx.coroutines.flow.FlowCollector

internal class LearningTimerStartSession(
    private val timer: LearningTimerImpl,
    private val shouldSync: Boolean,
) {
    suspend operator fun invoke(collector: FlowCollector<TimerTime?>) {
        // Runs before the pro check, so pro users also leave the countdown paused.
        timer.countBackState.value = TimerState.PAUSED
        val user = timer.userRepository.getCurrentUser()
        val isPro = user.isPro

        // Pro users have no learning time limit
        if (isPro) return

        val timerTime = timer.syncTimer(
            remainingLearningSeconds = -1,
            saveRemainingLearningSeconds = true
        )

        if (shouldSync) {
            timer.eventBus.publish(ClassroomEvent.ReloadLessons)
        }
        collector.emit(timerTime)
    }
}
