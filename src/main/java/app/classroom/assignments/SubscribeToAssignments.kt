/*
 * Keeps the view model's assignment list and lesson map in step with a stream of assignments. Each
 * emission is put in front of the stored assignments, and the lessons it references are fetched in
 * the view model's current language. Each fetched batch clears the loading marker and is merged
 * into the lesson map. Errors pass through processErrors, whose retry launches a fresh
 * subscription in the view model's scope.
 */
package app.classroom.assignments

import androidx.lifecycle.viewModelScope
import assignment.Assignment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SubscribeToAssignments(
    private val viewModel: AssignmentsViewModelImpl,
    private val assignmentsFlow: Flow<List<Assignment>>,
) {
    /**
     * Suspends while collecting, and a newer assignment emission cancels any unfinished lesson
     * fetch.
     */
    suspend operator fun invoke() {
        // Lesson ids come only from the latest emission, with duplicates kept: lessonIds [a, b]
        // and [b] give [a, b, b].
        val lessonsFlow = assignmentsFlow
            .onEach { assignments ->
                // Newly received assignments go in front of the ones already stored
                viewModel.assignments.update { oldAssignments ->
                    assignments + (oldAssignments ?: emptyList())
                }
            }
            .mapLatest { allAssignments -> allAssignments.map { it.lessonIds }.flatten().map { it.lessonId } }
            .flatMapLatest { lessonIds ->
                viewModel.lessonRepository.fetchForSession(viewModel.languageCode.first(), lessonIds)
            }
        with(viewModel) {
            lessonsFlow.processErrors {
                // Retrying starts the whole subscription again
                setRetry("subscribeToAssignments") { _ ->
                    viewModel.viewModelScope.launch { SubscribeToAssignments(viewModel, assignmentsFlow)() }
                }
            }
        }
            .collectLatest { lessons ->
                viewModel.loadingItems.value = null
                // A lesson whose id is already in the map replaces the old entry, and lessons from
                // earlier batches stay.
                viewModel.assignmentLessonsByLessonId.update { oldMap ->
                    (oldMap ?: emptyMap()) + lessons.associateBy { it.id }
                }
            }
    }
}
