/*
 * Receives each Chatbot from a flow and binds its partner image URI into the fragment's header
 * binding through ChatbotFragment.bindAvatarImage.
 */
package chatbot.ui

import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import kotlinx.coroutines.flow.FlowCollector

class AvatarImageCollector(private val fragment: ChatbotFragment) : FlowCollector<Chatbot> {
    override suspend fun emit(value: Chatbot) {
        ChatbotFragment.bindAvatarImage(fragment, value.partnerImageUri, fragment.binding.headerBinding)
    }
}
