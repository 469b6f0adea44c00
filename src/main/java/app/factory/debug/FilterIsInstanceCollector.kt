/*
 * Passes on to the downstream collector only the values that are DebugLessonsEvent.Action, and
 * silently drops every other value.
 */
package app.factory.debug

import com.belriria.student.feature.debug.lessons.DebugLessonsEvent
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector<T>(private val downstream: FlowCollector<DebugLessonsEvent.Action>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is DebugLessonsEvent.Action) downstream.emit(value)
    }
}
