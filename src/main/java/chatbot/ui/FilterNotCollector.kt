/*
 * Forwards each value downstream unless it is a pair of touch actions that isQuickTap reports as a
 * quick tap.
 */
package chatbot.ui

import kotlinx.coroutines.flow.FlowCollector
import pronunciation.isQuickTap

class FilterNotCollector<T: Any>(private val upstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(t: T) {
        // Every emitted value is expected to be such a Pair.
        @Suppress("UNCHECKED_CAST")
        if ((t as Pair<pronunciation.TimedTouchAction, pronunciation.TimedTouchAction>).isQuickTap()) return
        upstream.emit(t)
    }

}
