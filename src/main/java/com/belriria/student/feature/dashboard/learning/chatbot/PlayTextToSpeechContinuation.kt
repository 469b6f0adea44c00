/*
 * Asks the UI to hide the translation by putting TRANSLATION_HIDE_TRIGGER on uiEvents through
 * tryEmit, which does not suspend.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl.ChatbotUiEvent
import kotlinx.coroutines.flow.FlowCollector

internal class PlayTextToSpeechContinuation(
    private val viewModel: ChatbotViewModelImpl,
) {

    suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.uiEvents.tryEmit(ChatbotUiEvent.TRANSLATION_HIDE_TRIGGER)
    }
}
