/*
 * Emits JoinResult.Error to the collector whatever the cause, then returns false.
 */
package classroom.join

import app.classroom2.JoinResult
import kotlinx.coroutines.flow.FlowCollector

class ClassByCodeEmitter {
    suspend operator fun invoke(collector: FlowCollector<JoinResult>, cause: Throwable): Boolean {
        collector.emit(JoinResult.Error)
        return false
    }
}
