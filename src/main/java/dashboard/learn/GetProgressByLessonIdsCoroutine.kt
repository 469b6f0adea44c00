package dashboard.learn

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

// Loads the progress of the given lessons and merges it into the stored progress by lesson id.
suspend fun LearnViewModelImpl.getProgressByLessonIds(lessonIds: List<Long>) {
    lessonRepository.fetchByIds(lessonIds)
        .processErrors {
            groupId = "learnFragmentGroup"
            // A retry refreshes progress for the same lesson ids.
            setRetry("getProgressByLessonIds") {
                refreshLessonProgress(lessonIds)
            }
        }
        .collectLatest { lessons ->
            lessonsProgress.update {
                // Fetched lessons overwrite existing entries with the same id; if two share an id,
                // the later one wins.
                it + (lessons.associateBy { it.lessonId })
            }
        }
}
