/*
 * Declares one plain three-value enum with no behaviour of its own.
 */
package app.practice.expressions

/** Which expressions a counter card of the practice expressions screen counts. */
enum class CardState {
    ACTIVE,
    FAVOURITE,
    PASSIVE,
}
