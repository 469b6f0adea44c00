/*
 * Walks an IndexedList by position and yields each value in order, with no way to remove entries.
 */
package app.collections

internal class ReadOnlyIterator(private val list: IndexedList<Any?>) : Iterator<Any?> {
    private var index = 0

    override fun hasNext() = index < list.size()
    override fun next() = list.valueAt(index++)
}
