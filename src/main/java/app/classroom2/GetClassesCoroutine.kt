/*
 * Fetches every class of a user, converts each with the current user's matching target language,
 * and emits them together as one list.
 */
package app.classroom2

import com.belriria.student.model.classroom.ClassroomClass
import com.belriria.student.model.user.findTargetLanguage
import assignment.toClassroomClass
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ClassroomRepositoryImpl.getClasses(collector: FlowCollector<List<ClassroomClass>>, userId: Long) {
    // The current user is requested once per class; any class without a matching language throws
    // and the list is not emitted.
    api.getStudentClasses(userId).map { classroomEntity ->
        val user = userRepository.getCurrentUser()
        val language = user.findTargetLanguage(classroomEntity.learnedLanguageCode)!!
        classroomEntity.toClassroomClass(language)
    }.also { collector.emit(it) }
}
