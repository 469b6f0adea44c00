package com.belriria.student.feature.dashboard.learning.chatbot

import app.audio.slowplayback.AudioPlayerState
import app.base.BaseViewModelImpl.ProcessErrorsBuilder
import app.injection.PlaybackState
import app.recording.RecordParams
import chatbot.ui.ActionItem
import chatbot.ui.ChatbotMessage
import chatbot.ui.ConversationPhase
import permission.PermissionStatus
import translation.TranslationItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatbotViewModelImpl : ChatbotViewModel() {

    fun UserInteractionCheck(phase: ConversationPhase): Boolean {
        return phase == ConversationPhase.USER_ROUND
    }

    fun PlayingOrPausedCheck(playerState: AudioPlayerState): Boolean {
        return playerState.playbackState == PlaybackState.PLAYING ||
                playerState.playbackState == PlaybackState.PAUSED
    }

    suspend fun LinkClickedUpdate(text: String, sourceText: String, targetText: String) {
        // Blank placeholder until the real translation is loaded
        translationItemState.value = TranslationItem(
            text = text,
            translation = "                              ",
            isTranslatable = sourceText != targetText
        )
        uiEvents.send(ChatbotUiEvent.TRANSLATABLE_LINK_CLICKED)
    }

    fun ProcessErrorsBuilder.LinkClickErrorHandler(url: String) {
        // The retry is registered under the "onLinkClicked" key and simply repeats opening the
        // same url.
        setRetry("onLinkClicked") { LinkOpenCoroutine(url) }
    }

    suspend fun LinkOpenCoroutine(url: String) = openLink(url)

    fun LinkClickedStateCollector(item: TranslationItem) {
        translationItemState.value = item
    }

    inner class MicrophonePermissionCollector(private val permission: PermissionStatus) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Any permission status other than GRANTED or DENIED does nothing, so recording never
            // starts and no dialog is shown.
            if (permission == PermissionStatus.GRANTED) {
                onMicrophonePermissionGranted()
                // The emitted value is the language code passed to the recorder, with no second
                // parameter.
                audioRecorder.start(RecordParams.Chatbot(value, null))
            } else if (permission == PermissionStatus.DENIED) {
                actionChannel.send(ChatbotEvent.ShowMicrophonePermissionDialog)
            }
        }
    }

    fun PlaybackStateSelector(state: AudioPlayerState): PlaybackState = state.playbackState

    /**
     * Forwards only each Chatbot's languageCode to the wrapped collector, so downstream sees a
     * plain string stream.
     */
    class LanguageCodeCollector(private val collector: FlowCollector<String>) : FlowCollector<Chatbot> {
        override suspend fun emit(value: Chatbot) {
            collector.emit(value.languageCode)
        }
    }

    class LanguageCodeFlow(private val source: Flow<Chatbot>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(LanguageCodeCollector(collector))
        }
    }

    suspend fun TextToSpeechErrorHandler(text: String) =
        playTextToSpeechAudio(text)

    /**
     * Pauses for the message's own delay so replies appear to be typed.
     */
    suspend fun TypingDelay(message: ChatbotMessage) = delay(message.delay)

    suspend fun SendMessageErrorHandler(action: ActionItem) = updateActionItem(action, false)

    /** What last happened in the input area; the help panel reacts to the bot's messages and to opening help. */
    enum class InputEvent { NONE, BOT_SENT_A_MESSAGE, HELP_OPENED, USER_INPUT_TEXT_CHANGED }

    /** One-off events for the translation popup. */
    enum class ChatbotUiEvent { TRANSLATABLE_LINK_CLICKED, TRANSLATION_HIDE_TRIGGER }

    /** Whether the microphone is recording the user's answer. */
    enum class RecordingState { IDLE, RECORDING }
}
