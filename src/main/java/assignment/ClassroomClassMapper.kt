/*
 * Builds the student-side ClassroomClass model from a teacher-side classroom DTO. Most fields are
 * copied straight across, and the caller supplies the target language.
 */
package assignment

import com.belriria.student.model.classroom.AssignmentsCount
import com.belriria.student.model.classroom.ClassroomClass
import com.belriria.student.model.classroom.ClassroomClassDktInfo
import com.belriria.student.model.classroom.Teacher
import com.belriria.student.model.classroom.TeacherDktInfo
import com.belriria.student.model.core.TargetLanguage
import teacher.ClassroomClassDto

fun ClassroomClassDto.toClassroomClass(targetLanguage: TargetLanguage): ClassroomClass =
    ClassroomClass(
        id = id,
        name = name,
        code = code,
        targetLanguage = targetLanguage,
        teacher = teacher.run { Teacher(email, name, dktInfo?.let { TeacherDktInfo(it.value) }) },
        openAssignments = size,
        assignmentsCount = assignmentsCount?.let { AssignmentsCount(it.total, it.completed) },
        dktInfo = dktInfo?.let { ClassroomClassDktInfo(it.value) }
    )
