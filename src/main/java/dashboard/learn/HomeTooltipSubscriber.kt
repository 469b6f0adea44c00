/*
 * Tells the user engagement controller about lesson progress each time the Learn content is ready,
 * meaning the content skeleton is non-empty, lesson progress is non-empty and
 * isLevelContentLaidOut is true. A change to any of the four watched flows re-checks this
 * condition, and only true results go on to the controller call.
 */
package dashboard.learn

import dashboard.learn.LearnViewModelImpl
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class HomeTooltipSubscriber(
    private val viewModel: LearnViewModelImpl
) {
    suspend operator fun invoke() {
        // The lambda names do not follow the sources: the third value is the non-empty check on
        // lessonsProgress and the fourth is isLevelContentLaidOut. collectLatest cancels an
        // unfinished controller call when a newer true arrives.
        combine(
            viewModel.lessonState,
            viewModel.contentSkeleton,
            viewModel.lessonsProgress.map { it.isNotEmpty() }.distinctUntilChanged(),
            viewModel.isLevelContentLaidOut
        ) { _, contentSkeleton, isLearnLaidOut, isTabSelected ->
            !contentSkeleton.isNullOrEmpty() && isLearnLaidOut && isTabSelected
        }.filter { it }
            .collectLatest {
                // The next lesson index is read before the current lesson state
                viewModel.userEngagementController.onLessonProgressUpdated(
                    nextLessonToContinueWithIndex = viewModel.nextLessonToContinueWithIndex.first(),
                    starsCount = viewModel.lessonState.first()?.level?.collectedStars ?: 0
                )
            }
    }
}
