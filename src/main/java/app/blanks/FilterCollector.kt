package app.blanks

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are true.
class FilterCollector<T>(
    private val downstream : FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Compared with true, so only Boolean true values reach the downstream collector.
        if (value == true) downstream.emit(value)
    }
}
