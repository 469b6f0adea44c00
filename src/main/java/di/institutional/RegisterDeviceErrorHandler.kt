/*
 * Sets up processErrors for device registration so that a failure is retried under the key
 * "registerDevice" by restarting the whole registration through RegisterDeviceLauncher.
 */
package di.institutional

import app.base.BaseViewModelImpl.ProcessErrorsBuilder
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModelImpl

internal class RegisterDeviceErrorHandler(private val viewModel: InstitutionalLoginViewModelImpl) : (ProcessErrorsBuilder<String>) -> Unit {
    override fun invoke(builder: ProcessErrorsBuilder<String>) {
        builder.setRetry("registerDevice", RegisterDeviceLauncher(viewModel))
    }
}
