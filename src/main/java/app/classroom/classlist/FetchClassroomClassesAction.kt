/*
 * Loads the current user's classroom classes into the class list view model. invoke passes the
 * repository flow through the view model's processErrors, whose builder ProcessErrorsAction sets
 * up, then through an onCompletion that clears isFirstLoading. It collects the flow with
 * ClassroomClassesCollector, which stores each list and publishes a badge count on the event bus.
 * The helper classes share nothing but the view model passed to them.
 */
package app.classroom.classlist

import app.base.BaseViewModelImpl.ProcessErrorsBuilder
import app.classroom.events.ClassroomEvent
import com.belriria.student.feature.classroom.class_list.ClassroomClassListViewModelImpl
import com.belriria.student.model.classroom.ClassroomClass
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

/**
 * Holds no state of its own; each invoke runs a full fetch against the shared view model.
 */
class FetchClassroomClassesAction(
    private val viewModel: ClassroomClassListViewModelImpl
) {
    /**
     * The classes are fetched for the current user's id, so the user lookup must succeed before
     * the request starts.
     */
    suspend operator fun invoke() {
        with(viewModel) {
            viewModel.classroomRepository
                .getClasses(
                    viewModel.userRepository
                        .getCurrentUser()
                        .id
                )
                .processErrors {
                    // A new ProcessErrorsAction is made for each processErrors call and applied to
                    // the builder given as receiver.
                    ProcessErrorsAction(viewModel)(this)
                }
                .onCompletion {
                    // Runs on success and on failure alike, so the first-load indicator is always
                    // cleared once the flow ends.
                    HideLoadingCoroutine(viewModel)(this, it)
                }
                .collect(
                    ClassroomClassesCollector(viewModel)
                )
        }
    }

    private class ClassroomClassesCollector(
        private val viewModel: ClassroomClassListViewModelImpl
    ) : FlowCollector<List<ClassroomClass>>{
        override suspend fun emit(value: List<ClassroomClass>) {
            // The list is stored before the badge event is published, so anything reacting to the
            // event already finds the new classes in classroomClasses.
            viewModel.classroomClasses.value = value
            val standartEvent = viewModel.eventBus

            // The badge count is the sum of open assignments over all classes, with null counted
            // as 0; for example 2, null and 3 give 5.
            standartEvent.publish(ClassroomEvent.UpdateClassroomTabBadge(value.sumOf { it.openAssignments ?: 0 }))
        }
    }

    private class HideLoadingCoroutine(
        private val viewModel: ClassroomClassListViewModelImpl
    ){
        /**
         * Ignores both the collector and the throwable, so isFirstLoading becomes false whether
         * the flow ended normally or with a failure.
         */
        suspend operator fun invoke(flowCollector: FlowCollector<List<ClassroomClass>>, th: Throwable?) {
            viewModel.isFirstLoading.value = false
        }
    }

    /**
     * Configures, on the builder that processErrors supplies, how errors of this fetch are handled
     * and retried.
     */
    private class ProcessErrorsAction(
        private val viewModel: ClassroomClassListViewModelImpl
    ) {
        operator fun invoke(builder: ProcessErrorsBuilder<List<ClassroomClass>>) {
            with(builder) {
                // Each error goes to FetchClassesErrorHandler, whose Boolean decides whether it is
                // treated as handled.
                this.setOnEach { _, error ->
                    FetchClassesErrorHandler(error, viewModel)()
                }
                // The retry is registered under the tag "fetchClassroomClasses" and re-runs the
                // fetch.
                this.setRetry(
                    id = "fetchClassroomClasses",
                    block = { error -> FetchClassesErrorRecovery(viewModel)(error) }
                )
            }
        }

    }
}
