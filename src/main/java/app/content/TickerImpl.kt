/*
 * Cold flow that emits Unit after each one-second delay until the collecting coroutine is no
 * longer active; each collector runs its own loop.
 */
package app.content

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

class TickerImpl : Ticker {
    override val tickerFlow: Flow<Unit> = flow {
        while (currentCoroutineContext().isActive) {
            delay(1000)
            emit(Unit)
        }
    }
}
