/*
 * Wraps kotlinx.coroutines' debounce behind this module's signatures; the file opts into
 * FlowPreview because that debounce is a preview API.
 */
@file:OptIn(kotlinx.coroutines.FlowPreview::class)

package app.flow

import app.factory.datetime.DateTimeProvider
import flowutils.DebounceMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce as debounceAfter

/**
 * Lets a value through once [timeoutMillis] pass without a newer one: a burst of values gives its
 * last value. The clock is the coroutine's own (so tests with virtual time control it).
 */
fun <T> Flow<T>.debounce(
    timeoutMillis: Long,
    dateTimeProvider: DateTimeProvider,
    mode: DebounceMode = DebounceMode.Default,
): Flow<T> = when (mode) {
    // DebounceMode has only this branch, so adding a mode fails to compile until this when handles
    // it.
    DebounceMode.Default -> debounceAfter(timeoutMillis)
}

/** As above for the values [predicate] picks; the others pass at once. */
fun <T> Flow<T>.debounce(timeoutMillis: Long, dateTimeProvider: DateTimeProvider, predicate: (T) -> Boolean): Flow<T> =
    debounceAfter { if (predicate(it)) timeoutMillis else 0L }
