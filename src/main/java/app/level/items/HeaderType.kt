/*
 * Separates headers that carry a topic level from the single bonus header.
 */
package app.level.items

sealed class HeaderType {
    data class Topic(
        val level: Int
    ) : HeaderType()

    data object Bonus : HeaderType()
}
