/*
 * Defines the contract between the conversation speed screen and its view model. It offers a state
 * flow of rows to draw, ConversationSpeedEvent events through ActionViewModel, and calls for the
 * screen's setup and clicks.
 */
package app.conversationspeed

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import kotlinx.coroutines.flow.StateFlow

interface ConversationSpeedView
    : ErrorAwareViewModel,
    ActionViewModel<ConversationSpeedEvent> {

    // One item per speed mode, with exactly the one matching the current mode selected.
    val speedItems: StateFlow<List<ConversationSpeedItem>>

    fun openChatbot(chatbot: Chatbot)

    // Selecting and sampling are separate, so a sample can be heard without changing the mode.
    fun selectSpeed(item: ConversationSpeedItem)
    fun playSample(item: ConversationSpeedItem)
    fun close()

    fun showError()
}
