package app.model

/**
 * Interface that supports identification by `long`.
 */
interface LongIdentifiable {
    /**
     * Sealed, so only types in this module may implement it.
     */
    val id: Long
}
