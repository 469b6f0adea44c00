/*
 * Throttles flows by the wall-clock time from dateTimeProvider rather than by coroutine time.
 */
package app.flow

import app.factory.datetime.DateTimeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** How [throttle] picks the value of a burst. */
enum class ThrottleMode {
    /** The first value of a window passes; the rest of the window is dropped. */
    DEFAULT,

    /** Same as [DEFAULT]: the first value passes at once. */
    FIRST,
}

/**
 * Lets a value through, then drops every value that comes within [periodMillis] of it, by the
 * clock of [dateTimeProvider].
 */
fun <T> Flow<T>.throttle(
    periodMillis: Long,
    dateTimeProvider: DateTimeProvider,
    mode: ThrottleMode = ThrottleMode.DEFAULT,
): Flow<T> = flow {
    // Null until a value passes, so the first value always passes.
    var lastPassed: Long? = null
    collect { value ->
        val now = dateTimeProvider.now().toInstant().toEpochMilli()
        val last = lastPassed
        // The window counts from the last passed value: with 1000 ms, values at 0, 600 and 1100 ms
        // pass at 0 and 1100. A period of 0 or less lets every value through.
        if (last == null || now - last >= periodMillis) {
            lastPassed = now
            emit(value)
        }
    }
}
