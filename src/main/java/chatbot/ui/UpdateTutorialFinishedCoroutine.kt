/*
 * Saves CHATBOT_TUTORIAL_FINISHED as true through the settings flow and collects it to completion.
 * On failure, the error handler sets a retry that launches the same update again.
 */
package chatbot.ui

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import app.base.BaseViewModelImpl.ProcessErrorsBuilder
import kotlinx.coroutines.flow.collect
import app.user.settings.SettingKey

suspend fun ChatbotViewModelImpl.updateTutorialFinishedCoroutine(){
    (settings.update(
        mapOf(SettingKey.CHATBOT_TUTORIAL_FINISHED to true)
    ))
        .processErrors(updateTutorialFinishedErrorHandler())
        .collect()
}

/**
 * The retry is keyed "updateChatbotTutorialFinished" and runs the whole update again in a new
 * coroutine.
 */
private fun ChatbotViewModelImpl.updateTutorialFinishedErrorHandler(): ProcessErrorsBuilder.() -> Unit = {
    setRetry("updateChatbotTutorialFinished") { _ ->
        updateTutorialFinishedInnerCoroutine()
    }
}
