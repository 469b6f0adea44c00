/*
 * Fetches one assignment by id, reduces the response to its id and class id, and emits that once
 * to the collector.
 */
package app.classroom2

import assignment.DktAssignment
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ClassroomRepositoryImpl.getAssignmentByDktAssignmentId(
    collector: FlowCollector<DktAssignment>,
    dktAssignmentId: Long
) {
    api.getAssignmentByDktId(dktAssignmentId).toEntity()
        .also { collector.emit(it) }
}

private fun app.dto.DktAssignmentDto.toEntity(): DktAssignment = DktAssignment(id, classroomClassId)
