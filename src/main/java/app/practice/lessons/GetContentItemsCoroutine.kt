/*
 * Loads the practice lessons for the current level and screen type and mirrors the load into the
 * view model's state. run waits for both inputs, then collects the repository flow. Loading is
 * switched on when collection starts. Errors register a retry that calls getContentItems again.
 * Each emitted list clears loading, re-enables item animations and publishes the ListEntry items.
 */
package app.practice.lessons

import app.base.BaseViewModelImpl.ProcessErrorsBuilder
import app.expressions.ListEntry
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart

class GetContentItemsCoroutine(
    private val viewModel: PracticeLessonsViewModelImpl
) {
    suspend fun run() {
        // Suspends until a non-null screen type exists and takes only that first value, so later
        // changes do not restart this load.
        val lessonsType = viewModel.screenType.filterNotNull().first()
        val level = viewModel.level.filterNotNull().first().level

        with(viewModel) {
            // contentRepository and processErrors are resolved on the view model through with, and
            // each emitted list overwrites levelContent.
            contentRepository.getPracticeLessons(
                level,
                lessonsType
            )
                .onStart { ShowLoadingAction(viewModel).run() }
                .processErrors(ContentItemsErrorHandler(viewModel))
                .collect(ContentItemsSuccessHandler(viewModel)::invoke)
        }
    }

    private class ShowLoadingAction(
        private val viewModel: PracticeLessonsViewModelImpl
    ) {
        fun run() {
            viewModel.actions
                .tryEmit(PracticeLessonsAction.DisableItemAnimations)
            viewModel.isLoading
                .value = true
        }
    }

    private class ContentItemsErrorHandler(
        private val viewModel: PracticeLessonsViewModelImpl
    ) : (ProcessErrorsBuilder<List<Any>>) -> Unit {
        override fun invoke(builder: ProcessErrorsBuilder<List<Any>>) {
            // The retry is keyed by this id and reruns the whole load through the view model.
            builder.setRetry(
                id = "getContentItems",
                block = RetryContentItemsLoad(viewModel)::invoke
            )
        }
    }

    private class ContentItemsSuccessHandler(
        private val viewModel: PracticeLessonsViewModelImpl
    ) {
        operator fun invoke(
            contentItems: List<Any>
        ) {
            viewModel.actions
                .tryEmit(PracticeLessonsAction.EnableItemAnimations)
            viewModel.isLoading
                .value = false
            // Items of any other type are dropped, so an input with no ListEntry items leaves
            // levelContent as an empty list.
            viewModel.levelContent
                .value = contentItems.filterIsInstance<ListEntry>()
        }
    }
}
