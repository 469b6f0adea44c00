/*
 * Builds a join request from the user's profile, the given name, an optional invitation code and
 * the current auth token, sends it with the school code, and then emits a Student built from that
 * name.
 */
package app.classroom2

import com.belriria.student.model.user.User
import assignment.Student
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import classroom.ClassroomJoinRequest

internal suspend fun ClassroomRepositoryImpl.joinToClass(
    collector: FlowCollector<Student>,
    student: User,
    school: String,
    schoolCode: String,
    code: String?
) {
    // The school argument is sent as fullName and lastActivity is the provider's current time as
    // text; the emit runs only after joinClassroom returns, so a call that throws emits nothing.
    api.joinClassroom(
        ClassroomJoinRequest(
            userId = student.id,
            fullName = school,
            // The pro flag is sent as 1 or 0.
            proStatus = if (student.isPro) 1L else 0L,
            accessToken = authToken(),
            email = student.email,
            xp = student.level.points,
            profileImageUrl = student.profileImageUri,
            lastActivity = dateTimeProvider.now().toString(),
            invitationToken = code,
            provider = student.authProvider.id
        ),
        schoolCode
    ).also {
        // The joined student is reported by the name that was sent.
        collector.emit(Student(school))
    }
}
