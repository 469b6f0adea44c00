/*
 * Handles a tap on a lesson card in the level content list. It first logs ContinueLessonCard and
 * RecentLessonCard together with the same lesson id, type and HOME source, with non-immediate
 * delivery. It then sends a NavigateToLesson event, which LearnActionSubscriber turns into opening
 * the lesson.
 */
package dashboard.learn

import app.level.items.ContinueAction
import app.level.items.ListItem
import app.lessoncontent.LessonSource
import analytics2.AnalyticsEvent
import dashboard.learn.LearnViewModelImpl

class LevelContentLessonClickHandler(
    private val viewModel: LearnViewModelImpl,
    private val lessonItem: ListItem.LevelContentItem.LevelContentLessonItem
) {
    suspend operator fun invoke() {
        // isNextLesson is true only when the card's continue action is CONTINUE; any other action
        // logs false.
        viewModel.analytics.log(
            AnalyticsEvent.ContinueLessonCard(
                lessonId = lessonItem.id,
                lessonType = lessonItem.lessonType.toLessonType(),
                source = LessonSource.HOME,
                isNextLesson = lessonItem.continueAction == ContinueAction.CONTINUE
            ),
            AnalyticsEvent.RecentLessonCard(
                lessonId = lessonItem.id,
                lessonType = lessonItem.lessonType.toLessonType(),
                source = LessonSource.HOME,
                isNextLesson = lessonItem.continueAction == ContinueAction.CONTINUE
            ),
            isImmediate = false
        )
        // Logging comes first, so both events are recorded before navigation starts; the current
        // skeleton timestamp travels with the event.
        viewModel.actions.send(
            NavigationEvent.NavigateToLesson(
                lessonId = lessonItem.id,
                lessonType = lessonItem.lessonType.toLessonType(),
                lessonsUpdatedAt = viewModel.getContentSkeletonTimeStamp()
            )
        )
    }
}
