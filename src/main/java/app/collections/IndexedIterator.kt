/*
 * Walks an IndexedList by position and yields each entry's key, from index zero up to size().
 */
package app.collections

import app.defaults.IntIteratorBase

internal class IndexedIterator(private val list: IndexedList<Any?>) : IntIteratorBase() {
    private var index = 0

    override fun nextValue() = list.keyAt(index++)
    override fun hasNext() = index < list.size()
}
