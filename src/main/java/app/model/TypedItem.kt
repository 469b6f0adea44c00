package app.model

import java.io.Serializable

/**
 * Base interface for items identified by a long id and described by a type name
 */
interface TypedItem : Serializable {
    /**
     * Ids come from the implementer; enum entries derive them from numeric codes.
     */
    val id: Long
    val typeName: String
}
