/*
 * Loads a page of a class's assignments for the user returned by userRepository.get(100L),
 * filtered by assignment type.
 */
package app.classroom

import app.classroom2.ClassroomRepository
import app.user.repository.UserRepository
import assignment.Assignment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest

class AssignmentPagingSource(
    private val classroomRepository: ClassroomRepository,
    private val userRepository: UserRepository
) : PagingSource<List<Assignment>> {
    override suspend fun load(params: PagingParams): Flow<PagingInfo<*>> {
        // transformLatest drops null users and cancels the running query when a new user arrives,
        // so only the latest user's pages are emitted.
        return userRepository.get(100L).filterNotNull().transformLatest { it ->
            val userId = it.id.toString()
            // queryParams must be non-null and hold String values under "classId" and
            // "assignmentType"; otherwise this throws.
            with(params.queryParams!!) {
                val classId: String = get("classId") as String
                val assignmentType: String = get("assignmentType") as String
                emitAll(
                    classroomRepository.getAssignmentsByClass(
                        pageSize = params.requiredPage,
                        studentFilter = userId,
                        classId = classId,
                        tagFilter = assignmentType
                    )
                )
            }
        }

    }
}
