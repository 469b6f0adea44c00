/*
 * Reacts to each pair of touch actions according to the current recording state. When idle it
 * sends a reset-recording event, when recording it passes the classified tap to touchActions, and
 * in any other state it ignores the pair.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl.RecordingState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import pronunciation.TimedTouchAction
import pronunciation.classifyTap

internal class PairStateCollector(
    private val viewModel: ChatbotViewModelImpl,
) : FlowCollector<Pair<TimedTouchAction, TimedTouchAction>> {

    override suspend fun emit(value: Pair<TimedTouchAction, TimedTouchAction>) {
        // first() reads the state once for each pair, so the branch follows the state at the
        // moment of emission.
        when (viewModel.recordingState.first()) {
            RecordingState.IDLE -> viewModel.events.send(ChatbotEvent.ResetRecording)
            RecordingState.RECORDING -> viewModel.touchActions.handle(classifyTap(value))
            else -> {}
        }
    }
}
