package dashboard.learn

import app.base.BaseViewModelImpl
import app.learn.LearnUiState

// Logs the automatic retry and reports the retry counts together with the connection type.
internal fun LearnViewModelImpl.setupLoadContentRetry(
    processErrorsBuilder: BaseViewModelImpl.ProcessErrorsBuilder<LearnUiState>
): (Int) -> Unit {
    // The lambda's Int is the automatic retry count, logged under the same "getCurrentLevelInfo"
    // key that the user retry count is read with.
    return { onRetryCallback ->
        retryController.logRetry(onRetryCallback, "getCurrentLevelInfo")
        processErrorsBuilder.setAdditionalParams(
            mapOf(
                "autoRetryCount" to onRetryCallback,
                "userRetryCount" to retryController.getUserRetryCount("getCurrentLevelInfo"),
                "CONNECTION_TYPE" to retryController.getConnectionType()
            )
        )
    }
}
