package app.exercise.subscriptions

import app.model.Result
import com.belriria.student.model.learning.exercise.Exercise
import kotlinx.coroutines.flow.FlowCollector

// Emits a pending result on error and reports the error as handled.
internal class EvaluationErrorHandler: suspend (
    FlowCollector<Result<Exercise>>, Throwable
) -> Boolean {
    /**
     * Returning true marks the error as handled after a pending result has been emitted
     * downstream.
     */
    override suspend fun invoke(collector: FlowCollector<Result<Exercise>>, error: Throwable): Boolean {
        collector.emit(Result.Pending())
        return true
    }
}
