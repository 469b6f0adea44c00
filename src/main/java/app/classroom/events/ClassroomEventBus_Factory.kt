/*
 * Supplies the ClassroomEventBus binding as an EventBusImpl. The factory itself is one shared
 * object from InstanceHolder, but get() makes a new EventBusImpl on each call.
 */
package app.classroom.events

import kotlin.reflect.KClass

/**
 * Dagger's factory of [ClassroomEventBus] (the form dagger-compiler generates).
 */
class ClassroomEventBus_Factory : dagger.internal.Factory<ClassroomEventBus> {
    override fun get(): ClassroomEventBus = newInstance()

    object InstanceHolder {
        private val INSTANCE = ClassroomEventBus_Factory()
        @JvmStatic
        fun getInstance(): ClassroomEventBus_Factory = INSTANCE
    }

    companion object {
        @JvmStatic
        fun create(): ClassroomEventBus_Factory = InstanceHolder.getInstance()

        @JvmStatic
        fun newInstance(): ClassroomEventBus = EventBusImpl()
    }
}
