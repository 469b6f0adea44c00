/*
 * Turns speech recognizer errors into one-off chatbot events, chosen by error code and sent
 * through the view model's events channel.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import com.application.xeropan.R
import kotlinx.coroutines.flow.FlowCollector
import localization.LanguageMessages
import app.recording.SpeechRecognizerState

class ChatbotEventCollector(private val viewModel: ChatbotViewModelImpl) : FlowCollector<SpeechRecognizerState.Error> {
    override suspend fun emit(it: SpeechRecognizerState.Error) {
        // Recognizer error codes mapped to the events shown to the user
        when (it.errorCode) {
            // Codes 3 and 9 show a message whose resource comes from the chatbot's target parent
            // language code. If the chatbot, its language or the code is null, it falls back to
            // the microphone permission string.
            3, 9 -> viewModel.events.send(
                ChatbotEvent.ShowMessageEvent(
                    viewModel.chatbot.value?.targetLanguage?.parentLanguageRes?.code?.let { code ->
                        LanguageMessages.getMessageRes(
                            code
                        )
                    } ?: R.string.missing_google_microphone_permission_message
                )
            )
            21 -> viewModel.events.send(ChatbotEvent.ShowRetryEvent)
            // Any code other than 3, 9, 21 or 22 sends no event.
            22 -> viewModel.events.send(ChatbotEvent.ShowStatusEvent)
        }
    }
}
