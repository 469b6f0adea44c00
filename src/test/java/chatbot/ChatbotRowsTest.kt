/*
 * Binds two chat row layouts directly through their generated binding classes and checks what each
 * row shows. Each view is inflated without a parent, and the row's model is set through BR.model.
 * executePendingBindings then applies the values at once instead of on the next frame. The screen
 * model is a proxy that logs each call and returns null.
 */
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
import com.application.xeropan.BR

/**
 * The chat rows: a help text that can't be sent shows no send button (one that can is sent in
 * jobs.chatbot.ChatbotJobTest); a user message row shows what the user wrote.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChatbotRowsTest {
    /**
     * The generated binding constructors need a DataBindingComponent, and an empty one is enough
     * for these layouts.
     */
    private val component = object : DataBindingComponent {}

    private fun inflate(layout: Int): View =
        LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null, false)

    /**
     * Each call is logged as its name plus its arguments. For example, a call with arguments a and
     * b is recorded as "name(a,b)", and one without arguments as "name()".
     */
    private fun screenModel(calls: MutableList<String>) = Proxy.newProxyInstance(
        ChatbotViewModel::class.java.classLoader, arrayOf(ChatbotViewModel::class.java)
    ) { _, method, args ->
        calls += method.name + (args?.joinToString(",", "(", ")") ?: "()")
        // Returning null means any method with a non-null Kotlin return type would fail at its
        // call site.
        null
    } as ChatbotViewModel

    @Test
    fun aHelpTextThatCannotBeSentHasNoSendButton() {
        val binding = ItemChatbotHelpTextBinding(component, inflate(R.layout.item_chatbot_help_text))
        // isClickable = false is the help text that cannot be sent.
        binding.setVariable(BR.model, ChatItem.Help(ChatHelp("Say hello", isClickable = false)))
        binding.setChatbotMessage(screenModel(mutableListOf()))
        binding.executePendingBindings()

        // GONE, not INVISIBLE: the button takes no space in the row.
        assertEquals(View.GONE, binding.sendButton.visibility)
    }

    @Test
    fun aUserMessageRowShowsTheUsersText() {
        val binding = ItemChatbotUserMessageBinding(component, inflate(R.layout.item_chatbot_user_message))
        binding.setVariable(BR.model, UserMessageItem("A cup of tea, please", "u1", isCorrect = true))
        binding.executePendingBindings()

        assertEquals("A cup of tea, please", binding.message.text.toString())
    }
}
