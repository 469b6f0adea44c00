package app.flow

import app.factory.datetime.DateTimeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** How a throttled flow picks from a burst; both modes let the first value of each window through. */
enum class ThrottleMode {
    DEFAULT,
    FIRST,
}

/**
 * Lets a value through, then drops the values that follow within [periodMillis] of it, timed by
 * [dateTimeProvider]'s clock.
 */
fun <T> Flow<T>.throttle(
    periodMillis: Long,
    dateTimeProvider: DateTimeProvider,
    mode: ThrottleMode = ThrottleMode.DEFAULT,
): Flow<T> = flow {
    var windowStart: Long? = null
    collect { value ->
        val now = dateTimeProvider.now().toInstant().toEpochMilli()
        val start = windowStart
        if (start == null || now - start >= periodMillis) {
            windowStart = now
            emit(value)
        }
    }
}
