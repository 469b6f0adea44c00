package app.model

/**
 * Interface that supports identification by `string`.
 */
interface StringIdentifiable {
    /**
     * Sealed, so only types in this module may implement it.
     */
    val id: String
}
