package chatbot.ui

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import app.base.BaseViewModelImpl.ProcessErrorsBuilder
import kotlinx.coroutines.flow.collect

/**
 * The flow has to be collected for the pause to run; errors go to the handler below.
 */
suspend fun ChatbotViewModelImpl.pauseZenreRiaCoroutine(){
    (pauseZenreRiaUseCase())
        .processErrors(pauseZenreRiaErrorHandler())
        .collect()
}

/**
 * A retry runs the whole pause again in a new coroutine under the "pauseZenreRia" key.
 */
private fun ChatbotViewModelImpl.pauseZenreRiaErrorHandler(): ProcessErrorsBuilder.() -> Unit = {
    setRetry("pauseZenreRia") { _ ->
        pauseZenreRiaInnerCoroutine()
    }
}
