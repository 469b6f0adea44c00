/*
 * Collects the screen model's actions into a new ActionCollector and passes along the scope that
 * permission requests use.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chatbot.ui.screenModel
import kotlinx.coroutines.CoroutineScope

class ActionsSubscriber(
  private val fragment: ChatbotFragment
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    fragment.screenModel.actions.collect(ActionCollector(fragment, scope))
  }
}
