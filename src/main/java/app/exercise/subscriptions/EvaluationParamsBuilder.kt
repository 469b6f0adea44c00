/*
 * Runs on each automatic retry of an evaluation. It stores the retry count under the
 * onEvaluationRequested key, then hands the builder extra parameters.
 */
package app.exercise.subscriptions

import app.base.BaseViewModelImpl
import app.model.Result
import com.belriria.student.model.learning.exercise.Exercise
import retry.RetryController

internal class EvaluationParamsBuilder(
    private val analytics: RetryController,
    private val callback: BaseViewModelImpl.ProcessErrorsBuilder<Result<Exercise>>
): (Int) -> Unit {
    override fun invoke(autoRetryCount: Int) {
        analytics.setAutoRetryCount(autoRetryCount, "onEvaluationRequested")
        // The parameters hold this retry count, the stored user retry count for the same key and
        // the current connection type.
        val params = mapOf(
            "autoRetryCount" to autoRetryCount,
            "userRetryCount" to analytics.getUserRetryCount("onEvaluationRequested"),
            "CONNECTION_TYPE" to analytics.getConnectionType()
        )
        callback.additionalParams(params)
    }
}
