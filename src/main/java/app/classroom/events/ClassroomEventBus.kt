/*
 * Publish accepts only ClassroomEvent, while subscribe hands events of any requested BusEvent
 * class to a callback.
 */
package app.classroom.events

import kotlin.reflect.KClass

interface ClassroomEventBus {
    suspend fun publish(event: ClassroomEvent)
    suspend fun <T : BusEvent> subscribe(clazz: KClass<T>, block: (T) -> Unit)
}
