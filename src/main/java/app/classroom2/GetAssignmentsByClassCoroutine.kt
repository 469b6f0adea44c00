package app.classroom2

import assignment.Assignment
import assignment.AssignmentLabelState
import assignment.AssignmentLessonId
import assignment.AssignmentLessonResult
import assignment.AssignmentPagingData
import assignment.AssignmentStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one page of assignments mapped from the API response, or nothing if the call throws.
 */
internal suspend fun ClassroomRepositoryImpl.getAssignmentsByClass(
    collector: FlowCollector<AssignmentPagingData>,
    classId: String,
    tagFilter: String,
    studentFilter: String,
    pageSize: Int
) {
    api.getClassAssignments(classId, tagFilter, studentFilter, pageSize).run {
        AssignmentPagingData(
            items = items.map {
                Assignment(
                    id = it.id,
                    title = it.title,
                    subTitle = it.subTitle,
                    isVoluntary = it.isVoluntary,
                    description = it.description,
                    status = AssignmentStatus.values().first { status -> it.status == status.value },
                    lessonIds = it.lessonIds.map { lessonId -> AssignmentLessonId(lessonId.lessonId, lessonId.classId) },
                    results = it.results?.map { lessonResult ->
                        AssignmentLessonResult(
                            lessonId = lessonResult.id,
                            title = lessonResult.title,
                            isVoluntary = lessonResult.isVoluntary,
                            typeId = AssignmentLessonId(lessonResult.lesson.lessonId, lessonResult.lesson.classId),
                            completionPercent = lessonResult.solutionRatio
                        )
                    },
                    labelState = AssignmentLabelState(it.labelState.date, it.labelState.state)
                )
            },
            // Paging values come from the response, not from the request parameter.
            pageSize = this.pageSize,
            pageCount = pageCount,
            currentPage = currentPage
        )
    }.also { collector.emit(it) }
}
