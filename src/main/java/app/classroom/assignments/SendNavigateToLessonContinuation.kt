/*
 * Handles a tap on a lesson item: it first records two analytics events for the lesson, then sends
 * a NavigateToLesson action that the fragment turns into lesson navigation.
 */
package app.classroom.assignments

import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent.ContinueLessonCard
import analytics2.AnalyticsEvent.RecentLessonCard
import app.classroom.assignments.AssignmentsAction.NavigateToLesson
import app.lessoncontent.LessonSource
import assignment.AssignmentItem
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import dashboard.learn.toLessonType

fun AssignmentsViewModelImpl.sendNavigateToLessonContinuation(action: AssignmentItem.AssignmentLessonItem) {
    // Both events get the same lesson id, lesson type and CLASSROOM source, and force is false.
    analytics.addEvents(
        *arrayOf<AnalyticsEvent>(
            ContinueLessonCard(
                lessonId = action.id,
                lessonType = action.lessonType.toLessonType(),
                lessonSource = LessonSource.CLASSROOM,
                false,
            ),
            RecentLessonCard(
                lessonId = action.id,
                lessonType = action.lessonType.toLessonType(),
                lessonSource = LessonSource.CLASSROOM,
                false,
            ),
        ),
        force = false,
    )
    actions.send(
        NavigateToLesson(
            lessonArguments = LessonArguments(
                lessonId = action.id,
                lessonType = action.lessonType.toLessonType(),
                assignmentId = action.assignmentId.toLongOrNull(),
            ),
        ),
    )
}
