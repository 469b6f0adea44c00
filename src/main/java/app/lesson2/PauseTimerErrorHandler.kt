/*
 * Retries a failed timer pause by launching a new pause job in the view model's scope; the
 * throwable is not used.
 */
package app.lesson2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PauseTimerErrorHandler(private val viewModel: LessonSharedViewModelImpl) {
    suspend operator fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            PauseTimerJob(viewModel).invoke()
        }
    }
}
