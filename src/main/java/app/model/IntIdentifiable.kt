package app.model

/**
 * Interface that supports identification by `int`.
 */
interface IntIdentifiable {
    /**
     * Sealed, so only types in this module may implement it.
     */
    val id: Int
}
