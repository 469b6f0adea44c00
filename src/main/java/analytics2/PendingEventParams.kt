/*
 * Selects pending events by their class and an optional matching key.
 */
package analytics2

import kotlin.reflect.KClass

data class PendingEventParams<T : AnalyticsEvent>(
    val typeClass: KClass<T>,
    val key: Any?
)
