/*
 * Defines the classroom data operations, each returning a Flow that callers collect to receive
 * classes, a joined student, a leave result, a page of assignments or a single assignment.
 */
package app.classroom2

import com.belriria.student.model.classroom.ClassroomClass
import com.belriria.student.model.user.User
import assignment.AssignmentPagingData
import assignment.DktAssignment
import assignment.Student
import kotlinx.coroutines.flow.Flow

interface ClassroomRepository {
    fun getClasses(userId: Long): Flow<List<ClassroomClass>>
    fun getClassById(code: String, classId: Long): Flow<ClassroomClass>
    fun getClassByCode(code: String): Flow<ClassroomClass>
    fun joinClassroom(user: User, classCode: String, fullName: String, invitationToken: String?): Flow<Student>
    fun joinClass(classCode: String, userId: Long): Flow<Student>
    fun leaveClass(classId: String, userId: Long): Flow<assignment.ClassroomLeave>
    /**
     * A page is requested by size and narrowed by class, tag and student, and the result carries
     * its own paging details.
     */
    fun getAssignmentsByClass(
        pageSize: Int,
        classId: String,
        tagFilter: String,
        studentFilter: String
    ): Flow<AssignmentPagingData>
    fun getAssignmentByDktAssignmentId(dktAssignmentId: Long): Flow<DktAssignment>
}
