/*
 * Retries the intro-finished save by starting a new UpdateLessonIntroFinishedJob for the same
 * setting key.
 */
package app.lesson2

import androidx.lifecycle.viewModelScope
import app.user.settings.SettingKey
import kotlinx.coroutines.launch

class UpdateLessonIntroFinishedErrorHandler(private val viewModel: LessonSharedViewModelImpl, private val introResult: SettingKey) {
    /**
     * The throwable is not inspected; every failure gets the same retry.
     */
    suspend operator fun invoke(throwable: Throwable) {
        // The retry is launched in viewModelScope and is not awaited; it stops if that scope is
        // cancelled.
        viewModel.viewModelScope.launch {
            UpdateLessonIntroFinishedJob(viewModel, introResult).invoke()
        }
    }
}
