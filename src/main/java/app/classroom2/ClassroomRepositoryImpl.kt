package app.classroom2

import api.ClassroomApi
import app.factory.datetime.DateTimeProvider
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import assignment.ClassLeave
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
    private val classroomApi: ClassroomApi,
    private val dateTimeProvider: DateTimeProvider,
    private val appSettingsRepository: AppSettingsRepository,
    private val userRepository: UserRepository,
) : ClassroomRepository {
    override fun getClassByInviteCode(classCode: String): Flow<Class?> {
        return flow {
            // Suspends until settings hold a non-null auth token and uses only the first one. If
            // no token is ever stored, the flow never emits.
            val token = appSettingsRepository.getAuthToken().filterNotNull().first()
            emit(classroomApi.getClassByInviteCode(classCode, token))
        }
    }

    override fun fetchClassroomMember(
        classroomClassId: String,
        classId: Long,
    ): Flow<ClassroomMember?> {
        return flow {
            val token = appSettingsRepository.getAuthToken().filterNotNull().first()
            // The API takes the numeric classId before classroomClassId, the reverse of this
            // method's parameter order.
            emit(classroomApi.fetchClassroomMember(classId, classroomClassId, token))
        }
    }

    override fun getAssignmentByDktAssignmentId(dktAssignmentId: Long): Flow<Assignment> {
        return flow {
            val token = appSettingsRepository.getAuthToken().filterNotNull().first()
            emit(classroomApi.getAssignmentByDktAssignmentId(dktAssignmentId, token))
        }
    }

    override fun createClass(
        user: User,
        code: String,
        userName: String,
        schoolCode: String?,
    ): Flow<Class> {
        return flow {
            val token = appSettingsRepository.getAuthToken().filterNotNull().first()
            emit(classroomApi.createClass(user.id, code, userName, schoolCode, token))
        }
    }

    override fun getAssignmentsByClass(
        count: Int,
        externalId: String,
        classId: String,
        type: String,
    ): Flow<List<Assignment>> {
        return flow {
            val token = appSettingsRepository.getAuthToken().filterNotNull().first()
            // count is this method's first parameter but goes to the API as the fourth argument.
            emit(
                classroomApi.getAssignmentsByClass(
                    externalId,
                    classId,
                    type,
                    count,
                    token,
                ),
            )
        }
    }

    override fun leaveClass(
        classId: String,
        classroomId: Long,
    ): Flow<ClassLeave> {
        return flow {
            val token = appSettingsRepository.getAuthToken().filterNotNull().first()
            val classroomResponse = classroomApi.leaveClassroom(classroomId, classId, token)
            // Only the response's data field is kept in the result.
            emit(ClassLeave(classroomResponse.data))
        }
    }

    override fun getClassById(classId: Long): Flow<Class> {
        return flow {
            val token = appSettingsRepository.getAuthToken().filterNotNull().first()
            emit(classroomApi.getClassById(classId, token))
        }
    }
}
