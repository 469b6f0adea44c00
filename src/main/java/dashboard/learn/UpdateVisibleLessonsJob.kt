/*
 * Finds the lesson ids in the view model's current load window that still have no progress entry,
 * and asks the view model to load them.
 */
package dashboard.learn

import lessons.LessonListItem
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Refreshes progress for the visible lessons whose progress is not loaded yet.
class UpdateVisibleLessonsJob(private val viewModel: LearnViewModelImpl) {
    suspend fun run() {
        // Takes a snapshot of progress first, then waits for a non-empty skeleton. Indices are
        // filtered before non-lessons are dropped, and the range is inclusive, so a range from 2
        // to 4 checks three items.
        viewModel.lessonsProgress.first().let { lessonWithDetails ->
            viewModel.contentSkeleton
                .filter { !it.isNullOrEmpty() }
                .map { it!!.filterIndexed { index, _ -> index in viewModel.indexFromLoadItems..viewModel.indexToLoadItems } }
                .map { it.filterIsInstance<LessonListItem.LessonData>().map { it.id } }
                .first().filter { lesson -> !lessonWithDetails.containsKey(lesson) }
                .also {
                    // Skips the refresh when every lesson already has progress.
                    if (it.isNotEmpty()) {
                        viewModel.refreshLessonProgress(it)
                    }
                }
        }
    }
}
