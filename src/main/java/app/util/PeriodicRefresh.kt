/*
 * Throttles a flow by time, using the injected clock.
 */
package app.util

import app.factory.datetime.DateTimeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** How [periodicRefresh] spaces the values it lets through. */
enum class PeriodicRefreshMode { DEFAULT }

/**
 * Lets the first value through and then at most one value per [intervalMillis], measured with
 * [dateTimeProvider]'s clock; values arriving sooner after the last one let through are dropped.
 */
fun <T> Flow<T>.periodicRefresh(intervalMillis: Long, dateTimeProvider: DateTimeProvider, mode: PeriodicRefreshMode): Flow<T> = flow {
    // Local to each collection, so every collector has its own first value let through.
    var lastMillis: Long? = null
    collect { value ->
        val nowMillis = dateTimeProvider.now().toInstant().toEpochMilli()
        val last = lastMillis
        // With intervalMillis 1000, values at 0, 400 and 1200 ms pass, drop and pass: 400 - 0 <
        // 1000 and 1200 - 0 >= 1000, measured from the last value let through.
        if (last == null || nowMillis - last >= intervalMillis) {
            lastMillis = nowMillis
            emit(value)
        }
    }
}
