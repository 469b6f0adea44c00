/*
 * Adapts a flow of classrooms into a stream of triples, pairing each emitted classroom with the
 * two fixed values held in lessonPair.
 */
package onboarding

import com.belriria.student.model.classroom.ClassroomClass
import kotlinx.coroutines.flow.FlowCollector

class ClassroomLessonMapper<T>(
    private val upstream: FlowCollector<Triple<Any?, Any?, ClassroomClass>>,
    private val lessonPair: Pair<*, *>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val classroom = value as ClassroomClass
        upstream.emit(Triple(lessonPair.first, lessonPair.second, classroom))
    }
}
