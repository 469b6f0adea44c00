package app.sylaren

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import kotlinx.coroutines.flow.StateFlow

interface SylaRenView
    : ErrorAwareViewModel,
    ActionViewModel<SylaRenEvent> {

    // One item per speed mode, with exactly the one matching the current mode selected.
    val speedItems: StateFlow<List<SylaRenItem>>

    fun openChatbot(chatbot: Chatbot)

    // Selecting and sampling are separate, so a sample can be heard without changing the mode.
    fun selectSpeed(item: SylaRenItem)
    fun playSample(item: SylaRenItem)
    fun close()

    fun showError()
}
