/*
 * Reacts to a verified login by starting device registration, then cancelling the poll job and
 * stopping polling.
 */
package di.institutional

import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModelImpl
import com.belriria.student.model.user.User
import kotlinx.coroutines.launch

internal class PollVerifiedHandler(private val viewModel: InstitutionalLoginViewModelImpl) : suspend (User) -> Unit {
    override suspend operator fun invoke(p1: User) {
        // Launched in viewModelScope rather than as a child of the current collector, so
        // cancelling the poll below does not stop registration.
        viewModel.viewModelScope.launch {
            RegisterDeviceCoroutine(viewModel).invoke(this)
        }
        viewModel.pollJob?.cancel()
        viewModel.stopPolling()
    }
}
