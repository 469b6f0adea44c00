/*
 * Sealed contract for items that expose a string id.
 */
package chatbot.ui

sealed interface IdentifiableItem {
    val id: String
}
