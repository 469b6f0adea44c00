/*
 * Contract for types that expose an integer through the number property.
 */
package app.model2

interface Numbered {
    val number: Int
}
