package app.random

import kotlin.ranges.IntRange

/**
 * Returns a random Int number within the specified range.
 * @param range Int range.
 */
public fun RandomSource.Default.nextIntInRange(range: IntRange): Int {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")

    // Adding 1 to Int.MAX_VALUE would overflow. So the range is shifted down by one and the result
    // moved back up. If the range covers all of Int, plain nextInt() is used.
    return if (range.last < Int.MAX_VALUE) {
        nextInt(range.first, range.last + 1)
    } else if (range.first > Int.MIN_VALUE) {
        nextInt(range.first - 1, range.last) + 1
    } else {
        nextInt()
    }
}
