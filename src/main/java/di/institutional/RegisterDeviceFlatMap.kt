/*
 * Turns one push token into the flow of its registration result, with errors handled by
 * RegisterDeviceErrorHandler.
 */
package di.institutional

import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModelImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class RegisterDeviceFlatMap(private val viewModel: InstitutionalLoginViewModelImpl) : suspend (FlowCollector<Any?>, String?) -> Unit {
    override suspend operator fun invoke(p1: FlowCollector<Any?>, p2: String?) {
        // A null token skips the server call and emits a single null, so DeviceTokenHandler still
        // runs once for it.
        p1.emitAll(p2?.let {
            viewModel.processErrors(viewModel.institutionalRepository.registerDevice(it), RegisterDeviceErrorHandler(viewModel))
        } ?: flowOf(null))
    }
}
