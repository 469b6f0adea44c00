package app.random

import java.io.Serializable

/** Xorshift generator combined with an additive counter (xorwow). */
internal class XorShiftRandom(seed1: Int, seed2: Int) : RandomSource(), Serializable {

    /** The state values for the Xorshift algorithm. */
    private var x = seed1
    private var y = seed2
    private var z = 0
    private var w = 0
    /**
     * Seeding v with the complement of seed1 gives a non-zero v even when seed1 is 0; for example,
     * seed1 0 gives v = -1.
     */
    private var v = seed1.inv()
    /**
     * The counter's starting value mixes bits from both seeds.
     */
    private var addend = (seed1 shl 10) xor (seed2 ushr 4)

    init {
        require(x or y or v != 0) { "Initial state must have at least one non-zero element." }

        // Discard the first 64 outputs to mix the seed bits.
        for (i in 0..63) nextInt()
    }

    /**
     * Same masking as AbstractRandom: a bitCount of 0 gives 0 instead of an unshifted value.
     */
    override fun nextBits(bitCount: Int) = nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int {
        val t = x
        val s = t xor (t ushr 2)
        x = y
        y = z
        z = w
        w = v
        v = (v xor (v shl 4)) xor (s xor (s shl 1))

        // The counter wraps on overflow. Adding it to v keeps the output from following the
        // xorshift state alone.
        addend += 362437
        return v + addend
    }

    private companion object {
        private const val serialVersionUID: Long = 0L
    }
}
