/*
 * Starts the pause flow in a new viewModelScope coroutine and returns without waiting for it to
 * finish.
 */
package chatbot.ui

import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import kotlinx.coroutines.launch

suspend fun ChatbotViewModelImpl.pauseZenreRiaInnerCoroutine(){
    viewModelScope.launch {
        pauseZenreRiaCoroutine()
    }
}
