/*
 * Supplies the selection with no card chosen, a pair of two nulls.
 */
package app.dashboard.memory

object MemorySelections {
    private val EMPTY_SELECTION: Pair<Int?, Int?> = null to null
    fun getEmptySelection() = EMPTY_SELECTION
}
