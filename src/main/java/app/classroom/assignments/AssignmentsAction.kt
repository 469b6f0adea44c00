/*
 * Defines the one-off commands the assignments screen model sends to its fragment, which handles
 * each in subscribeToActionsContinuation; two carry navigation data and the rest are bare signals.
 */
package app.classroom.assignments

import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.billing.sales.SalesMode

sealed class AssignmentsAction {
    data class NavigateToLesson(val lessonArguments: LessonArguments) : AssignmentsAction()
    data class NavigateToSales(val salesMode: SalesMode) : AssignmentsAction()
    data object DisableItemAnimations : AssignmentsAction()
    data object EnableItemAnimations : AssignmentsAction()
    data object Close : AssignmentsAction()
    data object ReloadAssignments : AssignmentsAction()
}
