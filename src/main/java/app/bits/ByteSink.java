/*
 * Collects a growing sequence of bits packed into an int array, storing bit i at position i mod 32
 * of word i / 32, while size counts the bits written so far. Every append ends in appendBit, which
 * calls ensureCapacity first; appendBits and appendBitArray reserve room for the whole run up
 * front and then add bits one at a time. Readers use getBit, getSize and getByteLength, and clone
 * copies the word array.
 */
package app.bits;

import java.util.Arrays;

public final class ByteSink implements Cloneable {

    private int size;

    private int[] bits;

    public ByteSink() {
        size = 0;
        bits = new int[1];
    }

    public final void appendBit(boolean value) {
        ensureCapacity(size + 1);
        if (value) {
            // Sets bit size & 31 of word size / 32, so the 33rd bit (size 32) lands in bit 0 of
            // word 1; a false value writes nothing and relies on positions at or past size still
            // being zero.
            bits[size / 32] |= 1 << (size & 0x1f);
        }
        size++;
    }

    public final void appendBitArray(ByteSink other) {
        int otherSize = other.size;
        ensureCapacity(this.size + otherSize);
        for (int i = 0; i < otherSize; i++) {
            appendBit(other.getBit(i));
        }
    }

    @Override
    public final Object clone() {
        int[] newBits = bits.clone();
        ByteSink copy = new ByteSink(0);
        copy.bits = newBits;
        copy.size = size;
        return copy;
    }

    public final void appendBits(int value, int numBits) {

        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException(
                "Num bits must be between 0 and 32");
        }

        ensureCapacity(size + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            // Takes the low numBits of value, most significant first: value 5 with numBits 3
            // appends true, false, true.
            appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
        }
    }

    public final void ensureCapacity(int capacity) {
        // bits.length << 5 is the current capacity in bits; with one word and capacity 33 the
        // array grows to exactly (33 + 31) / 32 = 2 words.
        if (capacity > bits.length << 5) {
            int[] newBits = new int[(capacity + 31) / 32]; // go from bits to ints
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            bits = newBits;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ByteSink)) {
            return false;
        }
        ByteSink other = (ByteSink) o;
        return size == other.size && Arrays.equals(bits, other.bits);
    }

    public final boolean getBit(int i) {
        return (bits[i / 32] & (1 << (i & 0x1f))) != 0;
    }

    public final int getSize() {
        return size;
    }

    @Override
    public final int hashCode() {
        return 31 * size + Arrays.hashCode(bits);
    }

    public final int getByteLength() {
        // Rounds up to whole bytes, so 9 bits give (9 + 7) / 8 = 2.
        return (size + 7) / 8;
    }

    public final void xor(ByteSink other) {
        if (size != other.size) {
            throw new IllegalArgumentException("Sizes don't match");
        }
        // Runs over this buffer's words after the bit counts have been checked to match.
        for (int i = 0; i < bits.length; i++) {
            bits[i] ^= other.bits[i];
        }
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(size + size / 8 + 1);
        for (int i = 0; i < size; i++) {
            // A space precedes each group of eight bits, so the text starts with a space and 10
            // bits print as a space, eight marks, a space and two marks.
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }

    // Leaves the fields unset; used by clone() before it assigns them.
    public ByteSink(int ignored) {
    }
}
