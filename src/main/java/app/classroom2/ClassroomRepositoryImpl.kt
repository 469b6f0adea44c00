package app.classroom2

import api.ClassroomApi
import app.factory.datetime.DateTimeProvider
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import assignment.AssignmentPagingData
import assignment.DktAssignment
import assignment.Student
import com.belriria.student.model.classroom.ClassroomClass
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Every call returns a cold flow. Nothing is requested until it is collected, and each collection
 * sends a new request.
 */
class ClassroomRepositoryImpl(
    internal val api: ClassroomApi,
    internal val dateTimeProvider: DateTimeProvider,
    internal val appSettingsRepository: AppSettingsRepository,
    internal val userRepository: UserRepository,
) : ClassroomRepository {
    // Each call is a cold flow whose body is the matching coroutine in this package.
    override fun getClasses(userId: Long): Flow<List<ClassroomClass>> = flow { getClasses(this, userId) }

    override fun getClassById(code: String, classId: Long): Flow<ClassroomClass> =
        flow { getClassById(this, classId, code) }

    override fun getClassByCode(code: String): Flow<ClassroomClass> = flow { getClassByCode(this, code) }

    override fun joinClassroom(user: User, classCode: String, fullName: String, invitationToken: String?): Flow<Student> =
        flow { joinToClass(this, user, fullName, classCode, invitationToken) }

    override fun joinClass(classCode: String, userId: Long): Flow<Student> =
        flow { val user = userRepository.getCurrentUser(); joinToClass(this, user, user.fullName, classCode, null) }

    override fun getAssignmentsByClass(
        pageSize: Int,
        classId: String,
        tagFilter: String,
        studentFilter: String
    ): Flow<AssignmentPagingData> = flow { getAssignmentsByClass(this, classId, tagFilter, studentFilter, pageSize) }

    override fun getAssignmentByDktAssignmentId(dktAssignmentId: Long): Flow<DktAssignment> =
        flow { getAssignmentByDktAssignmentId(this, dktAssignmentId) }

    internal suspend fun authToken(): String = appSettingsRepository.authToken.filterNotNull().first()
}
