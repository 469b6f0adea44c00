/*
 * Handles each value that device registration produces by starting ProcessDeviceToken in the view
 * model's scope.
 */
package di.institutional

import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModelImpl
import com.belriria.student.feature.institutional_user.institutional_login.ProcessDeviceToken
import kotlinx.coroutines.launch

internal class DeviceTokenHandler(private val viewModel: InstitutionalLoginViewModelImpl) : suspend (String?) -> Unit {
    override suspend operator fun invoke(p1: String?) {
        // Launching returns at once, so the collectLatest in RegisterDeviceCoroutine is not held
        // up, and the launched job is not cancelled along with that collector.
        viewModel.viewModelScope.launch {
            ProcessDeviceToken(viewModel).invoke(this)
        }
    }
}
