/*
 * For each automatic retry of the current-level-info load, records the retry and attaches the
 * automatic count, the user retry count and the connection type to the error-processing builder as
 * extra parameters.
 */
package dashboard.learn

import app.base.BaseViewModelImpl
import app.content.TimerTime
import dashboard.learn.LearnViewModelImpl

class RetryCountLogger(
    private val viewModel: LearnViewModelImpl,
    private val callback: BaseViewModelImpl.ProcessErrorsBuilder<TimerTime>
) : Function1<Number, Unit> {
    override fun invoke(count: Number) {
        viewModel.retryController.logRetry(count.toInt(), "getCurrentLevelInfo")
        val userRetryCount: Int? =
            viewModel.retryController.getRetryCount("getCurrentLevelInfo")
        val connectionType = viewModel.retryController.getConnectionType()
        // The count is cut to an Int, so 2.7 becomes 2, and userRetryCount may be null when no
        // user retries are stored for this key.
        val additionalParams = mapOf(
            "autoRetryCount" to count.toInt(),
            "userRetryCount" to userRetryCount,
            "CONNECTION_TYPE" to connectionType
        )
        callback.setAdditionalParams(additionalParams)
    }
}
