/*
 * Sets up error processing for evaluation result flows. Errors are handled by emitting a pending
 * result. A user retry counts and revalidates, each auto-retry reports counts and connection type,
 * and dismissal runs the optional callback.
 */
package app.exercise.subscriptions

import app.base.BaseViewModelImpl
import app.model.Result
import com.belriria.student.model.learning.exercise.Exercise
import retry.RetryController

internal class ProcessErrorsBlock(
    private val analytics: RetryController,
    private val viewModel: BaseExerciseViewModelImpl<*, *>,
    private val onDismiss: (() -> Unit)?,
):
    (BaseViewModelImpl.ProcessErrorsBuilder<Result<Exercise>>) -> Unit {
    override fun invoke(builder: BaseViewModelImpl.ProcessErrorsBuilder<Result<Exercise>>) {
        builder.onEach(EvaluationErrorHandler())
        builder.setRetry(
            "onEvaluationRequested",
            EvaluationRequestHandler(analytics, viewModel)
        )
        builder.onAutoRetry(EvaluationParamsBuilder(analytics, builder))
        builder.onDismiss(CallbackWrapper(onDismiss))
    }
}
