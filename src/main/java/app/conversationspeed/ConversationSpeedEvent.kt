/*
 * The class is sealed, so a when over these events can be exhaustive; Close is the only event.
 */
package app.conversationspeed

/**
 * One-off actions the speed screen asks its fragment to perform.
 */
sealed class ConversationSpeedEvent {
    data object Close : ConversationSpeedEvent()
}
