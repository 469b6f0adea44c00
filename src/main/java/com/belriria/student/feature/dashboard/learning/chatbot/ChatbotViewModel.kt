package com.belriria.student.feature.dashboard.learning.chatbot

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import chatbot.ui.ActionItem
import chatbot.ui.BotTextMessage
import chatbot.ui.ChatbotListItem
import chatbot.ui.ConversationPhase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import permission2.PermissionResult
import pronunciation.TimedTouchAction
import translation.TranslationItem

/**
 * Screen contract for the chatbot; it also exposes ChatbotEvent actions through ActionViewModel.
 */
interface ChatbotViewModel : ErrorAwareViewModel, ActionViewModel<ChatbotEvent> {
    // Members the chatbot screen (ChatbotFragment and its binding) reads.
    fun load(chatbot: Chatbot)
    fun restartConversation()
    /** The chatbot whose avatar the screen shows; null until one is loaded. */
    fun chatbotState(): StateFlow<Chatbot?>
    /** True while the text input should have the soft keyboard open. */
    val keyboardState: Flow<Boolean>
    /** Emits each time the message list should scroll to its last item. */
    val scrollToLastMessage: Flow<Unit>
    /** Emits when the conversation is closed and the screen should be left. */
    val navigateBack: Flow<Unit>
    /** Error messages to show briefly (as a toast) over the screen. */
    fun errorCombinedMessage(): Flow<String>
    fun messages(): StateFlow<List<ChatbotListItem>>
    fun goals(): StateFlow<List<ChatbotGoal>?>
    fun helpItems(): StateFlow<List<ChatItem>>
    /** The special characters offered above the text input for the target language. */
    fun answerItems(): StateFlow<List<*>>
    fun clearHelpItems()
    fun requestHelp()
    /** Press and release of the record button: held down it records, released it stops. */
    fun onRecordButtonTouch(timedAction: TimedTouchAction) = onTouch(timedAction)
    fun onSendButtonClick() = onSendClicked()
    /** Whether the goals panel (goal list and counter) is shown; the click area toggles it. */
    fun goalsVisible(): StateFlow<Boolean>
    /** Whether the goals panel takes touches; not during the tutorial. */
    fun goalsInteractionEnabled(): StateFlow<Boolean>
    fun translationItem(): StateFlow<TranslationItem?> = translation
    fun onClickAreaClicked()
    /** The text typed into the input bar; emptied when it is sent. */
    fun userInputText(): StateFlow<String>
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

    // Members the chat rows call (message and help view holders, help panel motion).
    fun onBotMessageClicked(message: BotTextMessage) = onBotMessage(message)
    fun onLinkClick(url: String) = onLinkClicked(url)
    fun onActionItemClicked(actionItem: ActionItem) = onActionClicked(actionItem)
    /** A tap on a message of the list (not on a link): the help panel is no longer the last input. */
    fun onMessageListTouched()
    /** The help panel has started opening. */
    fun completeHelpOpened()
    /** The help panel is fully closed. */
    fun completeHelpClosed()
    /** The correct-answer mark of the user message [id] has started; it is not animated again. */
    fun onUserMessageAnimationEnd(id: String)
    /** The reached-goal row [id] has been shown; its newest bubble is not animated again. */
    fun onReachedGoalShown(id: String)
}
