/*
 * Implements the bus on one shared flow: publish emits into it, and each subscribe call collects
 * it and passes events of the requested class to the callback. The flow has no replay or extra
 * buffer, so emit waits until every active subscriber takes the event, and an event published
 * while nobody is subscribed is dropped.
 */
package app.classroom.events

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlin.reflect.KClass
import kotlin.reflect.safeCast

class EventBusImpl: ClassroomEventBus {
    private val _events = MutableSharedFlow<BusEvent>()
    private val events: SharedFlow<BusEvent> = _events.asSharedFlow()

    override suspend fun publish(event: ClassroomEvent) {
        _events.emit(event)
    }

    /**
     * Runs until its coroutine is cancelled, because a shared flow never completes, so launch it
     * in its own coroutine and cancel that to unsubscribe.
     */
    override suspend fun <T : BusEvent> subscribe(clazz: KClass<T>, block: (T) -> Unit) {
        events.filter { clazz.isInstance(it) }
            .mapNotNull { clazz.safeCast(it) }
            .collectLatest {
                // Skip delivery if the collecting coroutine was cancelled
                currentCoroutineContext().ensureActive()
                block(it)
            }

    }
}
