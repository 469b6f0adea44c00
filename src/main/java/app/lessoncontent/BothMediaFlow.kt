/*
 * Turns each lesson content from the source flow into one Boolean, true only when it has both a
 * video and an audio; either one alone yields false.
 */
package app.lessoncontent

import com.belriria.student.model.learning.lesson.LessonContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BothMediaFlow(
    private val source: Flow<LessonContent>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(object : FlowCollector<LessonContent> {
            override suspend fun emit(value: LessonContent) {
                val both = (value.video != null && value.audio != null)
                collector.emit(both)
            }
        })
    }
}
