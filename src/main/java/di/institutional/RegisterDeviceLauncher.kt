/*
 * Retry action for failed device registration: it ignores the throwable and starts
 * RegisterDeviceCoroutine again in the view model's scope.
 */
package di.institutional

import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModelImpl
import kotlinx.coroutines.launch

internal class RegisterDeviceLauncher(private val viewModel: InstitutionalLoginViewModelImpl) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(p1: Throwable) {
        // Launching returns at once, so the retry does not suspend its caller while collection of
        // the token store restarts.
        viewModel.viewModelScope.launch {
            RegisterDeviceCoroutine(viewModel).invoke(this)
        }
    }
}
