/*
 * Turns each lesson content from the source flow into one Boolean, true when it has a video or an
 * audio; every collect call collects the source again.
 */
package app.lessoncontent

import com.belriria.student.model.learning.lesson.LessonContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnyMediaFlow(
    private val source: Flow<LessonContent>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(object : FlowCollector<LessonContent> {
            override suspend fun emit(value: LessonContent) {
                val any = (value.video != null || value.audio != null)
                collector.emit(any)
            }
        })
    }
}
