/*
 * Error callback for the poll that returns false for every throwable.
 */
package di.institutional

import kotlinx.coroutines.flow.FlowCollector

internal class PollErrorFallback : suspend (FlowCollector<Any?>, Throwable) -> Boolean {
    override suspend operator fun invoke(p1: FlowCollector<Any?>, p2: Throwable) = false
}
