/*
 * Collects the screen model's playerState into a ScreenStateCollector, so each change of recording
 * state starts or stops the record-button pulse.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chatbot.ui.screenModel
import kotlinx.coroutines.CoroutineScope

class ScreenStateSubscriber(
  private val fragment: ChatbotFragment
): suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    fragment.screenModel.playerState.collect(ScreenStateCollector(fragment))
  }
}
