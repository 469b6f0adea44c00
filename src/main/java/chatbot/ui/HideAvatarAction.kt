/*
 * Runs when a user message animation ends: it hides the avatar while keeping its layout space,
 * then tells the screen model which message finished.
 */
package chatbot.ui

import android.view.View
import app.ui.binding.ItemChatbotUserMessageBinding as ItemUserMessageBinding
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

class HideAvatarAction(
    private val binding: ItemUserMessageBinding,
    private val fragment: ChatbotFragment,
    private val message: UserMessageItem
) : () -> Unit {
    override fun invoke() {
        binding.avatar.visibility = View.INVISIBLE
        fragment.screenModel.onUserMessageAnimationEnd(message.id)
    }
}
