/*
 * Fetches a student class by id and code, converts it using the current user's target language for
 * its learned language code, and emits it once.
 */
package app.classroom2

import com.belriria.student.model.classroom.ClassroomClass
import com.belriria.student.model.user.findTargetLanguage
import assignment.toClassroomClass
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ClassroomRepositoryImpl.getClassById(collector: FlowCollector<ClassroomClass>, classId: Long, code: String) {
    api.getStudentClass(classId, code).run {
        val user = userRepository.getCurrentUser()
        // The !! throws when no target language matches, in which case nothing is emitted.
        val language = user.findTargetLanguage(learnedLanguageCode)!!
        this.toClassroomClass(language)
    }.also { collector.emit(it) }
}
