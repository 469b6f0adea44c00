/*
 * Callable wrapper that passes each InteractionState to onInputAction on the TextInputViewModel it
 * was built with.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import app.imeaction.InteractionState
import app.imeaction.TextInputViewModel

class InputModeReference(private val receiver: TextInputViewModel) : suspend (InteractionState) -> Unit {
    override suspend fun invoke(state: InteractionState) {
        receiver.onInputAction(state)
    }
}
