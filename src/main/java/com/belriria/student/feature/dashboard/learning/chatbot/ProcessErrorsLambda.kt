/*
 * Sets up error handling for text-to-speech playback by registering a retry under the id
 * playTextToSpeechAudioForMessage, whose block runs TextToSpeechErrorHandler again with the stored
 * message text.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import app.base.BaseViewModelImpl.ProcessErrorsBuilder

internal class ProcessErrorsLambda(
    private val viewModel: ChatbotViewModelImpl,
    private val text: String,
) : (ProcessErrorsBuilder<*>) -> Unit {

    override fun invoke(builder: ProcessErrorsBuilder<*>) {
        builder.setRetry(
            id = "playTextToSpeechAudioForMessage",
            block = { viewModel.TextToSpeechErrorHandler(text) },
        )
    }
}
