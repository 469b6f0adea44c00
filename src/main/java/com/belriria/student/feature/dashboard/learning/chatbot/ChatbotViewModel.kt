package com.belriria.student.feature.dashboard.learning.chatbot

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import chatbot.ui.ActionItem
import chatbot.ui.BotTextMessage
import chatbot.ui.ChatbotListItem
import chatbot.ui.ConversationPhase
import kotlinx.coroutines.flow.StateFlow
import permission2.PermissionResult
import pronunciation.TimedTouchAction
import translation.TranslationItem

/**
 * Screen contract for the chatbot; it also exposes ChatbotEvent actions through ActionViewModel.
 */
interface ChatbotViewModel : ErrorAwareViewModel, ActionViewModel<ChatbotEvent> {
    /**
     * Null until showChatbot has supplied a chatbot.
     */
    val chatbot: StateFlow<Chatbot?>
    val playerState: StateFlow<ChatbotViewModelImpl.RecordingState>
    val actionItems: StateFlow<List<ChatbotListItem>>
    val isLoading: StateFlow<Boolean>
    val conversationPhase: StateFlow<ConversationPhase>
    /**
     * Null when no goal list is available yet, which differs from an empty list.
     */
    val goals: StateFlow<List<ChatbotGoal>?>
    /**
     * Null before the microphone state is known; true or false afterwards.
     */
    val isMicrophoneEnabled: StateFlow<Boolean?>
    val chatItems: StateFlow<List<ChatItem>>
    val translation: StateFlow<TranslationItem?>

    fun onStart()
    fun onTranslationHidden()
    fun onRecordClicked()
    fun onPlayClicked()
    fun onTouch(timedAction: TimedTouchAction)
    fun onRetry()
    fun onMicrophoneGranted()
    fun onBotMessage(message: BotTextMessage)
    fun onLinkClicked(url: String)
    fun onActionClicked(actionItem: ActionItem)
    /**
     * Receives the outcome of the RECORD_AUDIO request started by RequestMicrophonePermission.
     */
    fun onPermissionResult(permissionResult: PermissionResult)
    fun showChatbot(chatbot: Chatbot)
    /**
     * inputEnabled tells whether text input should accept typing after this action item update.
     */
    fun onActionItemUpdated(actionItemUpdate: ActionItem, inputEnabled: Boolean)
    fun onErrorMessage(errorMessage: String)
    fun onTextChanged(text: String)
    fun onSendClicked()
}
