/*
 * Fetches a class by its join code, converts it using the current user's target language for the
 * class's learned language code, and emits it once.
 */
package app.classroom2

import com.belriria.student.model.classroom.ClassroomClass
import com.belriria.student.model.user.findTargetLanguage
import assignment.toClassroomClass
import kotlinx.coroutines.flow.FlowCollector

suspend fun ClassroomRepositoryImpl.getClassByCode(collector: FlowCollector<ClassroomClass>, classCode: String){
    api.getClassroomByCode(classCode).run {
        val user = userRepository.getCurrentUser()
        // The !! throws when the user has no matching target language, so nothing is emitted.
        val language = user.findTargetLanguage(learnedLanguageCode)!!
        this.toClassroomClass(language)
    }.also { collector.emit(it) }
}
