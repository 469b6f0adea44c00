/*
 * Retry action for the user refresh: it ignores the error and starts a new RefreshUserJob in the
 * view model's scope.
 */
package classroom.join

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RefreshUserLauncher(private val viewModel: ClassroomJoinViewModelImpl) {

    suspend operator fun invoke(error: Throwable) {
        with(viewModel) {
            // launch returns at once, so invoke does not wait for the refresh to finish.
            viewModelScope.launch {
                RefreshUserJob(this@RefreshUserLauncher.viewModel)()
            }
        }
    }
}
