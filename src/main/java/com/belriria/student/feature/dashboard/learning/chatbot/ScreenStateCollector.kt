/*
 * Mirrors the recording state on the record button: RECORDING starts a pulse on its background
 * view and IDLE clears that view's animation, so the pulse shows only while recording.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import kotlinx.coroutines.flow.FlowCollector

class ScreenStateCollector(
  private val fragment: ChatbotFragment
): FlowCollector<ChatbotViewModelImpl.RecordingState> {
  override suspend fun emit(value: ChatbotViewModelImpl.RecordingState) {
    when (value) {
      ChatbotViewModelImpl.RecordingState.RECORDING -> {
        fragment.animationRunner.pulse(
          fragment.binding.inputBinding.recordButtonPulseBackground,
          null
        )
      }

      ChatbotViewModelImpl.RecordingState.IDLE -> {
        fragment.animationRunner.clearAnimation(
          fragment.binding.inputBinding.recordButtonPulseBackground
        )
      }
    }
  }
}
