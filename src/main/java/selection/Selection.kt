package selection

import selectable.Selectable

/** A selection over [source]; a null [filter] selects everything. */
data class Selection(
    val source: Selectable,
    val stack: Boolean,
    val isInverted: Boolean,
    val filter: Set<Any?>?
)
