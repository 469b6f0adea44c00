/*
 * Base for random sources: subclasses supply nextBits, and the other draws derive from it. Default
 * forwards every call to a PlatformRandom, and when serialized it writes a marker that reads back
 * as Default itself.
 */
package app.random

import java.io.Serializable

public abstract class RandomSource {

    public companion object Default : RandomSource(), Serializable {

        private val defaultRandom: RandomSource = PlatformRandom()

        @Suppress("MemberVisibilityCanBePrivate")
        private object SerializedDefault : Serializable {
            private const val serialVersionUID: Long = 0L
            private fun readResolve(): Any = RandomSource.Default
        }

        private fun writeReplace(): Any = SerializedDefault

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        override fun nextInt(): Int = defaultRandom.nextInt()

        override fun nextInt(until: Int): Int = defaultRandom.nextInt(until)

        override fun nextInt(from: Int, until: Int): Int = defaultRandom.nextInt(from, until)
    }

    public abstract fun nextBits(bitCount: Int): Int

    public open fun nextInt(): Int = nextBits(32)

    public open fun nextInt(until: Int): Int = nextInt(0, until)

    public open fun nextInt(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }
        // The span may wrap. From -2 to Int.MAX_VALUE, n becomes Int.MIN_VALUE + 1 and the loop
        // handles it. From Int.MIN_VALUE to 0, n is exactly Int.MIN_VALUE and takes the
        // power-of-two branch.
        val n = until - from

        // the span overflows Int, so draw values until one falls into the range
        if (n <= 0 && n != Int.MIN_VALUE) {
            while (true) {
                val value = nextInt()
                if (value >= from && value < until) {
                    return value
                }
            }
        }

        // n is a power of 2
        if (n and -n == n) {
            // For n = 8, nBits = 3, so nextBits(3) yields 0..7 uniformly.
            val nBits = 31 - n.countLeadingZeroBits()
            return from + nextBits(nBits)
        }

        // rejection sampling algorithm for non power of 2 case
        while (true) {
            val bits = nextInt().ushr(1)
            val result = bits % n
            // A negative sum means the incomplete last block of n overflowed, so the draw is
            // rejected to avoid bias.
            if (bits - result + (n - 1) >= 0) {
                return from + result
            }
        }
    }
}
