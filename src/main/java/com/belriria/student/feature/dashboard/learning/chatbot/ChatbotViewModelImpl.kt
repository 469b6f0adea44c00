/*
 * Runs one chatbot conversation and publishes its state as flows for the chatbot screen. A sent
 * ActionItem goes through sendMessageToBot to the ChatbotService that showChatbot made, and each
 * answer goes through handleChatbotAnswer. That method types the bot's messages one at a time,
 * marks the goals reached and offers the next help texts. The mutable fields progress, lastMessage
 * and reachedGoals are shared by sending, retrying, restarting and closing. showChatbot or load
 * must run before any send finishes, because sends and text-to-speech suspend until a chatbot is
 * set. The microphone, text-to-speech and link translation are side paths that feed the same
 * state.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import androidx.lifecycle.viewModelScope
import app.action.ActionFlowFactory
import app.audio.slowplayback.AudioPlayer
import app.audio.slowplayback.AudioPlayerState
import app.base.BaseViewModelImpl
import app.base.BaseViewModelImpl.ProcessErrorsBuilder
import app.characters.CharacterProvider
import app.dragdrop.PotentialAnswer
import app.factory.exercise.AnswerItem
import app.factory.exercise.AnswerState
import app.crashlytics.ExceptionRecorder
import app.di.translation.TranslationService
import app.injection.PlaybackState
import app.recording.RecordParams
import app.recording.SpeechRecorder
import app.user.repository.UserRepository
import chatbot.ChatbotService
import chatbot.ui.ActionItem
import chatbot.ui.BotImageMessage
import chatbot.ui.BotTextMessage
import chatbot.ui.BotTypingItem
import chatbot.ui.ChatbotAction
import chatbot.ui.ChatbotAnswer
import chatbot.ui.ChatbotListItem
import chatbot.ui.ChatbotMessage
import chatbot.ui.ConversationPhase
import chatbot.ui.FreeText
import chatbot.ui.ReachedGoalItem
import chatbot.ui.RequestHelp
import chatbot.ui.UserMessageItem
import app.recording.SpeechRecognizerState
import chatbot.ui.GoalsReached
import chatbot.ui.GoalsAndMaxProgressReached
import chatbot.ui.MaxProgressReached
import permission2.PermissionResult
import speech2.SpeedProvider
import speech2.TextToSpeechAdapter
import util.plainText
import permission2.PermissionState as PermissionStatus
import pronunciation.TimedTouchAction
import translation.TranslationItem
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.drop

/**
 * The conversation with the chatbot engine: the user's messages go through the lesson's chatbot
 * service, the bot's answers are typed into the list one by one, reached goals are marked and the
 * next help texts are offered.
 */
class ChatbotViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    internal val chatbotServiceFactory: ChatbotService.ChatbotServiceFactory,
    private val translationService: TranslationService,
    private val audioRecorder: SpeechRecorder,
    private val audioPlayer: AudioPlayer,
    private val specialCharactersProvider: CharacterProvider? = null,
    private val textToSpeechAdapter: TextToSpeechAdapter? = null,
    private val textToSpeechSpeedProvider: SpeedProvider? = null,
) : BaseViewModelImpl(crashlytics, userRepository), ChatbotViewModel {

    // Members the chatbot screen reads (see ChatbotViewModel).
    private val keyboardStateFlow = MutableStateFlow(false)
    override val keyboardState: Flow<Boolean> = keyboardStateFlow.asStateFlow()
    override val scrollToLastMessage = ActionFlowFactory.create<Unit>(this)
    override val navigateBack = ActionFlowFactory.create<Unit>(this)
    private val errorMessages = ActionFlowFactory.create<String>(this)
    /** The target language's special characters as answer items, once a chatbot is loaded. */
    private val answerItemsFlow by lazy {
        // A null provider gives an empty list. Each character's index is both its answer id and
        // its key, so the third character gets id 2 and key 2. The list stays empty until a
        // chatbot is set. It is lazy because chatbotFlow is declared further down and is still
        // unset while the properties above it are initialized.
        chatbotFlow.filterNotNull().map { chatbot ->
            specialCharactersProvider?.getCharacters(chatbot.targetLanguage.parentLanguageRes.code).orEmpty()
                .mapIndexed { index, char ->
                    AnswerItem(AnswerState.DEFAULT, PotentialAnswer(text = char.toString(), id = index.toLong(), isSelected = false), index.toLong())
                }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    override fun errorCombinedMessage(): Flow<String> = errorMessages
    override fun goals(): StateFlow<List<ChatbotGoal>?> = goals
    override fun answerItems(): StateFlow<List<*>> = answerItemsFlow

    private val goalsVisibleFlow = MutableStateFlow(true)
    override fun goalsVisible(): StateFlow<Boolean> = goalsVisibleFlow.asStateFlow()
    override fun onClickAreaClicked() {
        // Each click flips the visibility, so two clicks bring it back.
        goalsVisibleFlow.value = !goalsVisibleFlow.value
    }
    private val goalsInteractionEnabledFlow by lazy {
        // Interaction is disabled only in the TUTORIAL phase. The initial value reads the current
        // phase, so it is right before the first mapped emission. It is lazy for the same reason
        // as answerItemsFlow.
        conversationPhaseFlow.map { it != ConversationPhase.TUTORIAL }
            .stateIn(viewModelScope, SharingStarted.Eagerly, conversationPhaseFlow.value != ConversationPhase.TUTORIAL)
    }
    override fun goalsInteractionEnabled(): StateFlow<Boolean> = goalsInteractionEnabledFlow
    override fun userInputText(): StateFlow<String> = inputText

    override fun clearHelpItems() {
        helpItemsFlow.value = emptyList()
    }

    /** Asks the bot for new help texts; no bubble is shown and no loader runs for it. */
    override fun requestHelp() = sendMessageToBot(RequestHelp, showLoader = false)

    /** Starts the same chatbot again from an empty conversation with no goal reached. */
    override fun restartConversation() {
        val chatbot = chatbotFlow.value ?: return
        // Progress is reset to 0 so that the next answer reaching MAX_PROGRESS counts as crossing
        // it again. lastMessage is cleared so that the first new send is not taken as a retry.
        reachedGoals.clear()
        progress = 0
        lastMessage = null
        messagesFlow.value = emptyList()
        helpItemsFlow.value = emptyList()
        conversationPhaseFlow.value = ConversationPhase.MAIN
        // This creates a fresh service and republishes the chatbot's own goal list, so every goal
        // shows as not reached.
        showChatbot(chatbot)
        // The list is empty and lastMessage is null at this point, so onStart replaces MAIN with
        // USER_ROUND.
        onStart()
    }

    private val chatbotFlow = MutableStateFlow<Chatbot?>(null)
    /**
     * This is replaced on each showChatbot. sendMessageToBot creates it if it is still missing.
     */
    private var service: ChatbotService? = null
    private val conversationPhaseFlow = MutableStateFlow(ConversationPhase.MAIN)
    private val messagesFlow = MutableStateFlow<List<ChatbotListItem>>(emptyList())
    private val goalsFlow = MutableStateFlow<List<ChatbotGoal>?>(null)
    private val helpItemsFlow = MutableStateFlow<List<ChatItem>>(emptyList())
    private val loadingFlow = MutableStateFlow(false)
    private val microphoneEnabledFlow = MutableStateFlow<Boolean?>(null)
    private val recordingStateFlow = MutableStateFlow(RecordingState.IDLE)
    private val translationItemState = MutableStateFlow<TranslationItem?>(null)
    private val inputText = MutableStateFlow("")
    /**
     * Holds the tags reached so far, in the order they were first reached. Its add returns false
     * for a tag already present, and handleChatbotAnswer uses that to find new goals.
     */
    private val reachedGoals = linkedSetOf<String>()
    /**
     * The engine's last reported progress. It is sent back with every message.
     */
    private var progress = 0
    /**
     * The last message sent. A resend of an equal message counts as a retry, and onRetry and
     * onPlayClicked read it.
     */
    private var lastMessage: ActionItem? = null

    override val actions = ActionFlowFactory.create<ChatbotEvent>(this)
    private val actionChannel get() = actions

    /** One-off events for the translation popup. */
    val uiEvents = ActionFlowFactory.create<ChatbotUiEvent>(this)

    override val chatbot: StateFlow<Chatbot?> = chatbotFlow.asStateFlow()
    override val playerState: StateFlow<RecordingState> = recordingStateFlow.asStateFlow()
    override val actionItems: StateFlow<List<ChatbotListItem>> = messagesFlow.asStateFlow()
    override val isLoading: StateFlow<Boolean> = loadingFlow.asStateFlow()
    override val conversationPhase: StateFlow<ConversationPhase> = conversationPhaseFlow.asStateFlow()
    override val goals: StateFlow<List<ChatbotGoal>?> = goalsFlow.asStateFlow()
    override val isMicrophoneEnabled: StateFlow<Boolean?> = microphoneEnabledFlow.asStateFlow()
    override val chatItems: StateFlow<List<ChatItem>> = helpItemsFlow.asStateFlow()
    override val translation: StateFlow<TranslationItem?> = translationItemState.asStateFlow()

    override fun chatbotState(): StateFlow<Chatbot?> = chatbot
    override fun messages(): StateFlow<List<ChatbotListItem>> = actionItems
    override fun helpItems(): StateFlow<List<ChatItem>> = chatItems
    fun lastMessage(): ActionItem? = lastMessage
    /**
     * Hands out the mutable flow itself, so callers can set the phase directly.
     */
    fun conversationPhaseState(): MutableStateFlow<ConversationPhase> = conversationPhaseFlow

    override fun load(chatbot: Chatbot) = showChatbot(chatbot)

    override fun showChatbot(chatbot: Chatbot) {
        // The service and goals are set before the chatbot. A send waiting for the chatbot
        // therefore resumes with the service already in place.
        service = chatbotServiceFactory.create(chatbot)
        goalsFlow.value = chatbot.goals
        chatbotFlow.value = chatbot
    }

    override fun onStart() {
        // Only applies before anything was sent or shown; later calls leave the phase alone.
        if (messagesFlow.value.isEmpty() && lastMessage == null) conversationPhaseFlow.value = ConversationPhase.USER_ROUND
    }

    override fun onTextChanged(text: String) {
        inputText.value = text
    }

    override fun onSendClicked() {
        // Example: "  hi " is sent as "hi". Blank input, or input typed while the bot has its
        // round, is dropped and stays in the field.
        val text = inputText.value.trim()
        if (text.isEmpty() || conversationPhaseFlow.value == ConversationPhase.BOT_ROUND) return
        inputText.value = ""
        sendMessageToBot(text)
    }

    /** The user's typed text goes into the list and on to the bot. */
    fun sendMessageToBot(text: String) = sendMessageToBot(FreeText(text), showLoader = true)

    fun sendMessageToBot(message: ActionItem, showLoader: Boolean) {
        viewModelScope.launch {
            // Suspends until a chatbot has been set.
            val chatbot = chatbotFlow.filterNotNull().first()
            val service = service ?: chatbotServiceFactory.create(chatbot).also { service = it }
            // Resending the last message (a retry) neither repeats it in the list nor changes the phase.
            if (message != lastMessage) {
                lastMessage = message
                // Only free text gets a user bubble; action clicks and help requests send without
                // one.
                message.text?.takeIf { message is FreeText }?.let {
                    messagesFlow.value += UserMessageItem(it, UUID.randomUUID().toString())
                }
                conversationPhaseFlow.value = ConversationPhase.BOT_ROUND
            }
            // Old help texts are removed as soon as anything is sent.
            helpItemsFlow.value = emptyList()
            loadingFlow.value = showLoader
            service.sendMessage(message, progress)
                .processErrors { setRetry("sendMessageToBot") { sendMessageToBot(message, showLoader) } }
                .onCompletion { loadingFlow.value = false }
                .collect { handleChatbotAnswer(chatbot, it) }
        }
    }

    /** Each message is typed for its own delay; then the reached goals and the next help texts show. */
    suspend fun handleChatbotAnswer(chatbot: Chatbot, answer: ChatbotAnswer) {
        loadingFlow.value = false
        // True only for the answer that crosses the maximum. For example, 80 followed by 100 gives
        // true, and a later 100 after 100 gives false. So the end-of-progress message is sent
        // once.
        val progressMaxedOut = progress < MAX_PROGRESS && answer.progress >= MAX_PROGRESS
        progress = answer.progress
        // The answer decides the phase while its messages are typed; the phase may be set back to
        // USER_ROUND below.
        conversationPhaseFlow.value = answer.conversationPhaseWhileTypingMessages
        answer.messages.forEachIndexed { index, message ->
            val typing = BotTypingItem(message.avatarImageUri, UUID.randomUUID().toString())
            // A typing row with its own random id stands in for each message until its delay has
            // passed.
            messagesFlow.value += typing
            TypingDelay(message)
            // Only the answer's final message is flagged as last.
            val last = index == answer.messages.lastIndex
            val item = if (message.text != null) {
                BotTextMessage(message.cleanText.orEmpty(), message.avatarImageUri, last, !message.isSimulatedMessage, UUID.randomUUID().toString())
            } else {
                BotImageMessage(message.imageUri, message.avatarImageUri, last, UUID.randomUUID().toString())
            }
            // The typing row is swapped for the real message, which goes to the end of the list.
            messagesFlow.value = messagesFlow.value - typing + item
        }
        // The filter adds every tag to reachedGoals and keeps only the tags not seen before. A tag
        // repeated within one answer therefore counts once.
        val newGoals = answer.reachedGoalsTags.filter { reachedGoals.add(it) }
        newGoals.forEach { tag ->
            val goal = chatbot.goals.firstOrNull { it.tag == tag } ?: return@forEach
            messagesFlow.value += ReachedGoalItem(goal.name, UUID.randomUUID().toString(), reachedGoals.size, true)
        }
        // The goal list is rebuilt from the chatbot's goals each time, marking each goal whose tag
        // has been reached.
        goalsFlow.value = chatbot.goals.map { it.copy(isReached = it.tag in reachedGoals) }
        helpItemsFlow.value = answer.helpTexts.map { ChatItem.Help(it) }
        // If the answer left the phase at BOT_ROUND, the user gets the next turn; any other phase
        // is kept.
        if (conversationPhaseFlow.value == ConversationPhase.BOT_ROUND) {
            conversationPhaseFlow.value = ConversationPhase.USER_ROUND
        }
        // Once the last goal is reached the bot closes the conversation (the outro); once the progress
        // reaches its maximum the conversation ends, with or without every goal.
        val allGoalsReached = chatbot.goals.all { it.tag in reachedGoals }
        // An empty goal list counts as all reached. These follow-ups go through sendMessageToBot
        // without a loader, and their answers come back here.
        if (progressMaxedOut) sendMessageToBot(if (allGoalsReached) GoalsAndMaxProgressReached else MaxProgressReached, showLoader = false)
        else if (newGoals.isNotEmpty() && allGoalsReached) sendMessageToBot(GoalsReached, showLoader = false)
    }

    override fun onActionClicked(actionItem: ActionItem) {
        // Closing the conversation ends the chat lesson (its progress and reached goals) instead of writing to the bot.
        if (actionItem.action == ChatbotAction.CLOSE) return actions.send(ChatbotEvent.Close(progress, reachedGoals.toSet()))
        // Items that are not clickable are ignored.
        if (actionItem.isClickable) sendMessageToBot(actionItem, showLoader = true)
    }

    override fun onActionItemUpdated(actionItemUpdate: ActionItem, inputEnabled: Boolean) = updateActionItem(actionItemUpdate, inputEnabled)

    private fun updateActionItem(action: ActionItem, inputEnabled: Boolean) {
        // Matches help items by text, so every help item with the same text is replaced by the
        // update.
        helpItemsFlow.value = helpItemsFlow.value.map { if (it is ChatItem.Help && it.message.text == action.text) ChatItem.Help(action) else it }
        // BOT_ROUND blocks onSendClicked until a later answer returns the turn.
        if (!inputEnabled) conversationPhaseFlow.value = ConversationPhase.BOT_ROUND
    }

    override fun onRetry() {
        // Does nothing if nothing has been sent. The message equals lastMessage, so it is neither
        // shown again nor changes the phase.
        lastMessage?.let { sendMessageToBot(it, showLoader = true) }
    }

    override fun onBotMessage(message: BotTextMessage) {
        viewModelScope.launch { playTextToSpeechAudio(message.text) }
    }

    private suspend fun playTextToSpeechAudio(text: String) {
        val chatbot = chatbotFlow.filterNotNull().first()
        // Waits for a chatbot, then speaks the text without markup at the speed for the chatbot's
        // level. Errors go to ProcessErrorsLambda with the same text, and each emission is
        // collected by AudioPlayFunction with the audio player.
        textToSpeechAdapter!!.speak(text.plainText(), textToSpeechSpeedProvider!!.speedFor(chatbot.level), chatbot)
            .processErrors(ProcessErrorsLambda(this, text))
            .collect(AudioPlayFunction(audioPlayer))
    }

    override fun onLinkClicked(url: String) {
        viewModelScope.launch {
            val chatbot = chatbotFlow.filterNotNull().first()
            // Only the part before the first '-' is used; for example, "es-MX" becomes "es".
            val source = chatbot.languageCode.substringBefore('-')
            // The bot's words are translated into the user's own language.
            val target = userRepository.get(100).filterNotNull().first().sourceLanguage!!.languageRes.code
            // The popup gets a blank item and its open event before the translation request
            // starts.
            LinkClickedUpdate(url, source, target)
            translationService.translate(url, source, target)
                .processErrors { LinkClickErrorHandler(url) }
                .collect { LinkClickedStateCollector(it) }
        }
    }

    private suspend fun openLink(url: String) = onLinkClicked(url)

    override fun onTranslationHidden() {
        translationItemState.value = null
        // The item is cleared before the hide event is sent.
        uiEvents.send(ChatbotUiEvent.TRANSLATION_HIDE_TRIGGER)
    }

    override fun onRecordClicked() {
        if (recordingStateFlow.value == RecordingState.RECORDING) {
            // A press while recording cancels the recording. Any other press asks for the
            // microphone permission, and recording starts only from the permission result.
            audioRecorder.cancel()
            recordingStateFlow.value = RecordingState.IDLE
        } else {
            actionChannel.send(ChatbotEvent.RequestMicrophonePermission)
        }
    }

    override fun onPlayClicked() {
        // Speaks the text of the last sent message through the same path as a bot message, with no
        // avatar and an empty id.
        lastMessage?.text?.let { onBotMessage(BotTextMessage(it, null, false, true, "")) }
    }

    /** A press on the record button starts (or cancels) recording the user's answer. */
    override fun onTouch(timedAction: TimedTouchAction) {
        // Only the press-down part of a touch acts; other touch actions are ignored.
        if (timedAction is TimedTouchAction.TimedActionDown) onRecordClicked()
    }

    override fun onMicrophoneGranted() = onMicrophonePermissionGranted()

    private fun onMicrophonePermissionGranted() {
        // This only updates state; the recorder itself is started in
        // MicrophonePermissionCollector.
        microphoneEnabledFlow.value = true
        recordingStateFlow.value = RecordingState.RECORDING
    }

    override fun onPermissionResult(permissionResult: PermissionResult) {
        // Any result other than GRANTED marks the microphone as disabled.
        if (permissionResult != PermissionStatus.GRANTED) microphoneEnabledFlow.value = false
        viewModelScope.launch {
            // Waits for a chatbot, takes its language code and hands that code to the collector
            // for this result.
            LanguageCodeFlow(chatbotFlow.filterNotNull()).first().let { MicrophonePermissionCollector(permissionResult).emit(it) }
        }
    }

    override fun onErrorMessage(errorMessage: String) {
        // The error appears as the bot's last message with the partner's avatar.
        messagesFlow.value += BotTextMessage(errorMessage, chatbotFlow.value?.partnerImageUri, true, false, UUID.randomUUID().toString())
    }

    fun UserInteractionCheck(phase: ConversationPhase): Boolean {
        // True only when it is the user's turn.
        return phase == ConversationPhase.USER_ROUND
    }

    fun PlayingOrPausedCheck(playerState: AudioPlayerState): Boolean {
        // True while audio is playing or paused; stopped and other states give false.
        return playerState.playbackState == PlaybackState.PLAYING ||
                playerState.playbackState == PlaybackState.PAUSED
    }

    suspend fun LinkClickedUpdate(text: String, sourceText: String, targetText: String) {
        // Blank placeholder until the real translation is loaded
        translationItemState.value = TranslationItem(
            text,
            "                              ",
            sourceText != targetText
        )
        // The event follows the state change, so the popup finds the blank item already set. The
        // third value is true only when the source and target codes differ.
        uiEvents.send(ChatbotUiEvent.TRANSLATABLE_LINK_CLICKED)
    }

    fun ProcessErrorsBuilder<*>.LinkClickErrorHandler(url: String) {
        // The retry runs the whole link click again through openLink.
        setRetry("onLinkClicked") { LinkOpenCoroutine(url) }
    }

    suspend fun LinkOpenCoroutine(url: String) = openLink(url)

    fun LinkClickedStateCollector(item: TranslationItem) {
        // Replaces the blank item with the translation that was collected.
        translationItemState.value = item
    }

    inner class MicrophonePermissionCollector(private val permission: PermissionStatus) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            if (permission == PermissionStatus.GRANTED) {
                onMicrophonePermissionGranted()
                // The recorder gets the chatbot's language code before it starts.
                audioRecorder.setParams(RecordParams(value, null)); audioRecorder.start()
            } else if (permission == PermissionStatus.DENIED) {
                // DENIED shows the permission dialog. Other statuses besides GRANTED and DENIED do
                // nothing.
                actionChannel.send(ChatbotEvent.ShowMicrophonePermissionDialog)
            }
        }
    }

    fun PlaybackStateSelector(state: AudioPlayerState): PlaybackState = state.playbackState

    class LanguageCodeCollector(private val collector: FlowCollector<String>) : FlowCollector<Chatbot> {
        override suspend fun emit(value: Chatbot) {
            // Passes on only the chatbot's language code to the wrapped collector.
            collector.emit(value.languageCode)
        }
    }

    class LanguageCodeFlow(private val source: Flow<Chatbot>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            // Each collection collects the source again. With first(), that stops after the first
            // chatbot.
            source.collect(LanguageCodeCollector(collector))
        }
    }

    suspend fun TextToSpeechErrorHandler(text: String) =
        playTextToSpeechAudio(text)

    /**
     * Suspends for the message's own delay, so longer delays keep the typing row visible longer.
     */
    suspend fun TypingDelay(message: ChatbotMessage) = delay(message.delay)

    /**
     * Puts the updated item into the help panel and gives the turn to the bot.
     */
    suspend fun SendMessageErrorHandler(action: ActionItem) = updateActionItem(action, false)

    /** The engine's progress of a conversation runs up to 100 (percent). */
    companion object { const val MAX_PROGRESS = 100 }

    /** What last happened in the input area; the help panel reacts to the bot's messages and to opening help. */
    enum class InputEvent { NONE, BOT_SENT_A_MESSAGE, HELP_OPENED, USER_INPUT_TEXT_CHANGED }

    /** One-off events for the translation popup. */
    enum class ChatbotUiEvent { TRANSLATABLE_LINK_CLICKED, TRANSLATION_HIDE_TRIGGER }

    /** Whether the microphone is recording the user's answer. */
    enum class RecordingState { IDLE, RECORDING }

    // Members the chat rows call (see ChatbotViewModel).
    internal val inputEventFlow = MutableStateFlow(InputEvent.NONE)
    /** What last happened in the input area. */
    val inputEvent: StateFlow<InputEvent> = inputEventFlow.asStateFlow()

    override fun completeHelpOpened() {
        // Marks help as open, which completeHelpClosed checks.
        inputEventFlow.value = InputEvent.HELP_OPENED
    }

    override fun completeHelpClosed() {
        // Resets only an open help state; other input events are kept.
        if (inputEventFlow.value == InputEvent.HELP_OPENED) inputEventFlow.value = InputEvent.NONE
    }

    override fun onMessageListTouched() = completeHelpClosed()

    override fun onUserMessageAnimationEnd(id: String) {
        messagesFlow.value = messagesFlow.value.map {
            // Turns off animation for the one user message with this id, so it animates only once.
            if (it is UserMessageItem && it.id == id) it.copy(isCorrect = it.isCorrect, shouldAnimate = false) else it
        }
    }

    init {
        // The init block comes after every property, so all flows it reads are already set. Input
        // events go through StateFilterFlow to StateSelectionCollector.
        viewModelScope.launch { StateFilterFlow(inputEventFlow).collect(StateSelectionCollector(this@ChatbotViewModelImpl)) }
        // drop(1) skips the initial empty text, so only later changes reach the collector.
        viewModelScope.launch { inputText.drop(1).collect(UserInputTextCollector(this@ChatbotViewModelImpl)) }
        // Each phase, starting with the current one, is passed to OutroStateCoroutine.
        viewModelScope.launch { conversationPhaseFlow.collect { OutroStateCoroutine(this@ChatbotViewModelImpl)(it) } }
        // The recognizer's steps drive the record button; what it heard becomes the text to send.
        viewModelScope.launch { RecordingStateFlow(audioRecorder.getResults()).collect { recordingStateFlow.value = it } }
        viewModelScope.launch {
            // Each success overwrites the typed text with the recognized words joined by spaces;
            // for example, "good" and "morning" become "good morning".
            audioRecorder.getResults().filterIsInstance<SpeechRecognizerState.Success>().collect { inputText.value = it.result.joinToString(" ") }
        }
    }

    override fun onReachedGoalShown(id: String) {
        // Like onUserMessageAnimationEnd, this stops animation for the goal row with this id.
        messagesFlow.value = messagesFlow.value.map { if (it is ReachedGoalItem && it.id == id) it.copy(shouldAnimate = false) else it }
    }
}
