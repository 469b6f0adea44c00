package chatbot

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import app.ui.binding.ItemChatbotHelpTextBinding
import app.ui.binding.ItemChatbotUserMessageBinding
import chatbot.ui.ChatHelp
import chatbot.ui.UserMessageItem
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.chatbot.ChatItem
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The chat rows: a help text offered under the chat sends its action to the screen model when
 * its send button is tapped (a help text that can't be sent shows no button); a user message row
 * shows what the user wrote.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChatbotRowsTest {
    private val component = object : DataBindingComponent {}

    private fun inflate(layout: Int): View =
        LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null, false)

    private fun screenModel(calls: MutableList<String>) = Proxy.newProxyInstance(
        ChatbotViewModel::class.java.classLoader, arrayOf(ChatbotViewModel::class.java)
    ) { _, method, args ->
        calls += method.name + (args?.joinToString(",", "(", ")") ?: "()")
        null
    } as ChatbotViewModel

    @Test
    fun tappingSendOnAHelpTextSendsItsActionToTheScreenModel() {
        val calls = mutableListOf<String>()
        val binding = ItemChatbotHelpTextBinding(component, inflate(R.layout.item_chatbot_help_text))
        val help = ChatHelp("How do I order?", isClickable = true)
        binding.setVariable(26, ChatItem.Help(help))
        binding.setChatbotMessage(screenModel(calls))
        binding.executePendingBindings()

        assertEquals(View.VISIBLE, binding.sendButton.visibility)
        binding.sendButton.performClick()
        assertEquals(listOf("onActionItemClicked($help)"), calls)
    }

    @Test
    fun aHelpTextThatCannotBeSentHasNoSendButton() {
        val binding = ItemChatbotHelpTextBinding(component, inflate(R.layout.item_chatbot_help_text))
        binding.setVariable(26, ChatItem.Help(ChatHelp("Say hello", isClickable = false)))
        binding.setChatbotMessage(screenModel(mutableListOf()))
        binding.executePendingBindings()

        assertEquals(View.GONE, binding.sendButton.visibility)
    }

    @Test
    fun aUserMessageRowShowsTheUsersText() {
        val binding = ItemChatbotUserMessageBinding(component, inflate(R.layout.item_chatbot_user_message))
        binding.setVariable(26, UserMessageItem("A cup of tea, please", "u1", isCorrect = true))
        binding.executePendingBindings()

        assertEquals("A cup of tea, please", binding.message.text.toString())
    }
}
