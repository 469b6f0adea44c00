package app.model

/**
 * Interface that supports identification by `int`.
 */
sealed interface IntIdentifiable {
    /**
     * Sealed, so only types in this module may implement it.
     */
    val id: Int
}
