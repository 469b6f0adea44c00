/*
 * Marks one gap slot in parsed exercise text; gaps are equal exactly when their indices match, and
 * the index doubles as the hash.
 */
package app.fillthegap

class GapSegment(val index: Int) : TextFragment() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GapSegment) return false

        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        return index
    }

    override fun toString(): String {
        return "Gap(index=$index)"
    }
}
