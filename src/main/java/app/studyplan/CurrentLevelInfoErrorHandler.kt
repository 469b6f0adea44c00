/*
 * Returns an error handler that ignores the throwable, counts a user retry for
 * getCurrentLevelInfo, then relaunches LoadCurrentLevelInfo.
 */
package app.studyplan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun CurrentLevelInfoErrorHandler(viewModel: StudyPlanViewModelImpl): suspend (Throwable) -> Unit = { _: Throwable ->
    viewModel.retryController.incrementUserRetryCount(key = "getCurrentLevelInfo")
    viewModel.viewModelScope.launch { LoadCurrentLevelInfo(viewModel)() }
}
