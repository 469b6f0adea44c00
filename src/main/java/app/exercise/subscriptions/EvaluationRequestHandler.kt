/*
 * On a user retry after an evaluation error, counts the retry under onEvaluationRequested and runs
 * the view model's validation again.
 */
package app.exercise.subscriptions

import retry.RetryController

internal class EvaluationRequestHandler(
    private val analytics: RetryController,
    private val viewModel: BaseExerciseViewModelImpl<*, *>
): suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        analytics.incrementUserRetryCount("onEvaluationRequested")
        viewModel.validateExercise()
    }
}
