package app.classroom2

import com.belriria.student.model.user.User
import assignment.Student
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import classroom.ClassroomJoinRequest

/**
 * Parameter names differ from the interface: school and schoolCode receive whatever the caller
 * passes.
 */
internal suspend fun ClassroomRepositoryImpl.joinToClass(
    collector: FlowCollector<Student>,
    student: User,
    school: String,
    schoolCode: String,
    code: String?
) {
    api.joinClassroom(
        ClassroomJoinRequest(
            studentId = student.id,
            school = school,
            authToken = tokenProvider.tokenFlow().first(),
            // The pro flag is sent as 1 or 0.
            isPro = if (student.isPro()) 1L else 0L,
            cumulativePoint = student.level.points,
            studentProfileImageUri = student.profileImageUri,
            signupSessionId = sessionRepository.getSessionId().toString(),
            schoolCode = schoolCode,
            provider = student.authProvider.id
        ),
        code
    ).also {
        // Only the id from the join response is kept.
        collector.emit(Student(it.id))
    }
}
