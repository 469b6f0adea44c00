/*
 * toSet drops duplicates, keeps first-seen order and builds a new set on each call.
 */
package app.invoke

/** The items a selection is narrowed to. */
class SelectionFilter(private val items: Collection<Any?>) {
    fun toSet(): Set<Any?> = items.toSet()
}
