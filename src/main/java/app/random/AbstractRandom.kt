/*
 * Backs RandomSource with a java.util.Random that subclasses supply.
 */
package app.random

import java.util.Random

public abstract class AbstractRandom : RandomSource() {

    /**
     * For bitCount 0 the shift by 32 acts as a shift by 0, but the mask is then 0, giving 0.
     */
    public override fun nextBits(bitCount: Int): Int = (impl.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    public override fun nextInt(): Int = impl.nextInt()

    public override fun nextInt(until: Int): Int = impl.nextInt(until)

    public abstract val impl: Random
}
