/*
 * Pairs each flow value with the one before it.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits each value paired with the one before it (previous first); the first value only serves as
 * the previous of the second.
 */
fun <T> Flow<T>.withPrevious(): Flow<Pair<T, T>> = flow {
    // Tracked apart from previous because T may itself be nullable, so a null previous value still
    // counts as present.
    var hasPrevious = false
    var previous: T? = null
    collect { value ->
        @Suppress("UNCHECKED_CAST")
        if (hasPrevious) emit(Pair(previous as T, value))
        previous = value
        hasPrevious = true
    }
}
