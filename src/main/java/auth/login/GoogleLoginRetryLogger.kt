/*
 * Records retry counts for the Google login step and attaches them, with the connection type, as
 * extra parameters on the error-processing builder.
 */
package auth.login

import app.base.BaseViewModelImpl.ProcessErrorsBuilder
import com.belriria.student.model.user.User

class GoogleLoginRetryLogger(val viewModel: AuthenticatorViewModel2, val callback: ProcessErrorsBuilder<User>) :
    Function1<Int, Unit> {
    override fun invoke(autoRetryCount: Int) {
        viewModel.retryController.setAutoRetryCount(autoRetryCount, "onGoogleLoginStarted")

        val userRetryCount = viewModel.retryController.getUserRetryCount("onGoogleLoginStarted")

        val connectionType = viewModel.retryController.getConnectionType()
        // Keys go out as written; for example, 2 auto retries and 1 user retry give
        // autoRetryCount=2 and userRetryCount=1.
        val param = mapOf("autoRetryCount" to autoRetryCount, "userRetryCount" to userRetryCount, "CONNECTION_TYPE" to connectionType)
        callback.setAdditionalParams(param)
    }

}
