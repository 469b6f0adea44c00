/*
 * Makes the user message avatar visible again, the counterpart of HideAvatarAction.
 */
package chatbot.ui

import android.view.View
import app.ui.binding.ItemChatbotUserMessageBinding as ItemUserMessageBinding

class ShowAvatarAction(private val binding: ItemUserMessageBinding) : () -> Unit {
    override fun invoke() {
        binding.avatar.visibility = View.VISIBLE
    }
}
