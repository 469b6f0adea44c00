/*
 * Pauses the lesson timer through the view model's error processing, which registers a
 * "pauseTimer" retry handled by PauseTimerErrorHandler.
 */
package app.lesson2

import app.base.BaseViewModelImpl.ProcessErrorsBuilder
import kotlinx.coroutines.flow.collect

class PauseTimerJob(private val viewModel: LessonSharedViewModelImpl) {
    suspend operator fun invoke() {
        // collect() with no action only runs the flow to completion and discards what it emits.
        return viewModel.processErrors(viewModel.contentStateHolder.pause(), PauseTimerProcessErrors(viewModel)).collect()
    }


    private class PauseTimerProcessErrors(val viewModel: LessonSharedViewModelImpl) : (ProcessErrorsBuilder<Unit>) -> Unit {
        override fun invoke(builder: ProcessErrorsBuilder<Unit>) {
            builder.setRetry("pauseTimer", PauseTimerErrorHandler(viewModel)::invoke)
        }
    }
}
