/*
 * Registers the device for each push token. Every token from the store becomes a registration flow
 * through RegisterDeviceFlatMap, and each result is passed to DeviceTokenHandler.
 */
package di.institutional

import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

internal class RegisterDeviceCoroutine(private val viewModel: InstitutionalLoginViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        // transformLatest drops a registration still in progress when a newer token arrives, so
        // only the latest token's result is handled.
        viewModel.deviceTokenStore.pushToken
            .transformLatest { token ->
                RegisterDeviceFlatMap(viewModel).invoke(this, token)
            }
            .collectLatest { DeviceTokenHandler(viewModel).invoke(it as String?) }
    }
}
