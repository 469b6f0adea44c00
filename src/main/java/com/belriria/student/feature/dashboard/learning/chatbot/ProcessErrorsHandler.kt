/*
 * Sets up error processing for one sent message by registering a retry under the key
 * "sendMessageToBot".
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import app.base.BaseViewModelImpl
import chatbot.OutgoingMessage

class ProcessErrorsHandler(
    private val viewModel: ChatbotViewModelImpl,
    private val message: OutgoingMessage,
) : (BaseViewModelImpl.ProcessErrorsBuilder<*>) -> Unit {
    override fun invoke(builder: BaseViewModelImpl.ProcessErrorsBuilder<*>) {
        builder.setRetry(
            "sendMessageToBot",
            { viewModel.SendMessageErrorHandler(message) },
        )
    }
}
