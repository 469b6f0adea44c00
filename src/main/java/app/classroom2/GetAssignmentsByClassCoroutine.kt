/*
 * Loads one page of a class's assignments, converts each response item into an Assignment, and
 * emits the whole page once to the collector. The item's completed flag drives status, label and
 * results together: a completed item becomes CLOSED, labelled COMPLETED and gets one lesson
 * result, while any other item stays ACTIVE with null results.
 */
package app.classroom2

import assignment.Assignment
import assignment.AssignmentLabelState
import assignment.AssignmentLessonId
import assignment.AssignmentLessonResult
import assignment.AssignmentPagingData
import assignment.AssignmentStatus
import teacher.LabelStateType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ClassroomRepositoryImpl.getAssignmentsByClass(
    collector: FlowCollector<AssignmentPagingData>,
    classId: String,
    tagFilter: String,
    studentFilter: String,
    pageSize: Int
) {
    // studentFilter is the student's external id, tagFilter the assignment type, pageSize the page.
    api.getClassAssignments(studentFilter, classId, tagFilter, pageSize).run {
        // limit is the count of items received, so a last page shorter than pageSize reports its
        // real size.
        AssignmentPagingData(
            items = assignments.map {
                // Each item maps to one lesson, so lessonIds holds a single pair of item id and
                // lesson id.
                Assignment(
                    id = it.id,
                    title = it.title,
                    subTitle = it.type,
                    isVoluntary = false,
                    deadline = it.dueDate,
                    status = if (it.completed) AssignmentStatus.CLOSED else AssignmentStatus.ACTIVE,
                    lessonIds = listOf(AssignmentLessonId(it.id, it.lessonId)),
                    myResults = if (it.completed) {
                        // Stars are divided by three for the ratio, e.g. 2 stars gives about 0.67
                        // and 3 gives 1.0; the due date is reused as the solution date.
                        listOf(
                            AssignmentLessonResult(
                                id = it.id,
                                solutionDate = it.dueDate,
                                isLateSubmission = false,
                                lesson = AssignmentLessonId(it.id, it.lessonId),
                                solutionRatio = it.stars / 3f
                            )
                        )
                    } else null,
                    labelState = AssignmentLabelState(
                        if (it.completed) LabelStateType.COMPLETED else LabelStateType.ACTIVE,
                        it.dueDate
                    )
                )
            },
            // Paging values come from the response, not from the request parameter.
            total = total,
            limit = assignments.size,
            page = page
        )
    }.also { collector.emit(it) }
}
