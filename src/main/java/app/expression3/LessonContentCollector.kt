/*
 * Forwards a lesson's content to the wrapped collector only when the lesson is an exercise lesson
 * with content; null and other lessons are dropped silently.
 */
package app.expression3

import com.belriria.student.model.learning.lesson.Lesson
import com.belriria.student.model.learning.lesson.ExerciseLesson
import com.belriria.student.model.learning.lesson.LessonContent
import kotlinx.coroutines.flow.FlowCollector

class LessonContentCollector(private val source: FlowCollector<LessonContent>) : FlowCollector<Lesson?> {
    override suspend fun emit(value: Lesson?) {
        (value as? ExerciseLesson)?.lessonContent?.let { source.emit(it) }
    }
}
