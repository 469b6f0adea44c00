/*
 * Launches the tutorial-finished update in viewModelScope and returns at once, without waiting for
 * the save.
 */
package chatbot.ui

import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import kotlinx.coroutines.launch

suspend fun ChatbotViewModelImpl.updateTutorialFinishedInnerCoroutine(){
    viewModelScope.launch {
        updateTutorialFinishedCoroutine()
    }
}
