/*
 * Error fallback that ignores its collector and error and returns false.
 */
package app.di.purchase

import kotlinx.coroutines.flow.FlowCollector

class ReadNotificationErrorFallback {
    suspend operator fun invoke(
        collector: FlowCollector<*>,
        throwable: Throwable
    ): Boolean {
        return false
    }
}
