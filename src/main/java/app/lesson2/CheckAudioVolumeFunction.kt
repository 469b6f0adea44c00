/*
 * Shows a low-volume notification when the level is at or below 0.25, the monitor reports none
 * shown yet and silent mode is off, then hides it after three seconds, suspending the caller
 * throughout.
 */
package app.lesson2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

internal class CheckAudioVolumeFunction(
    private val viewModel: LessonSharedViewModelImpl
) {
    suspend operator fun invoke() {
        val volume = viewModel.audioMonitor.getVolumeLevel()
        if (volume <= MIN_VOLUME_LEVEL_THRESHOLD && !viewModel.audioMonitor.isLowVolumeNotificationShown()) {
            val silentModeEnabled = viewModel.settings.silentModeEnabled.first()
            if (!silentModeEnabled) {
                viewModel.audioMonitor.markLowVolumeNotificationShown()
                // The flag tells the notification whether sound is fully muted (0f) rather than
                // only low, such as 0.2f.
                viewModel.actions.send(LessonAction.ShowLowVolumeNotification(volume == 0f))
                delay(3000)
                viewModel.actions.send(LessonAction.HideLowVolumeNotification)
            }
        }
    }

    companion object {
        private const val MIN_VOLUME_LEVEL_THRESHOLD = 0.25f
    }
}
