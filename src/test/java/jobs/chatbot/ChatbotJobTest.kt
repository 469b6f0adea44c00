package jobs.chatbot

import android.widget.EditText
import android.widget.TextView
import com.application.xeropan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * Job 12 from the program's start: a signed-in user taps the chatbot lesson "Chat with Sam" (1004)
 * in the learn tab; the conversation opens with the lesson's goals, the user types a message and
 * sends it, and the stand-in chatbot engine's reply to it shows in the conversation.
 */
@RunWith(StandInServerRunner::class)
class ChatbotJobTest {
    @Test
    fun aTypedMessageIsAnsweredInTheConversation() {
        SignedInUser.signIn()
        val host = AppHost()
        host.launch()
        host.settle(2000)
        host.run("tap Consent home secondary")
        host.run("tap Chat with Sam")
        host.settle(3000)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Say hello", "Order something to eat", "Say thank you")))
        host.run("type text_input Hello, breakfast please")
        host.run("tap send_button")
        host.settle(3000)
        host.show()
        val texts = host.texts()
        // the engine's reply quotes the sent message (the list may have scrolled the user's own bubble away)
        assertTrue(texts.toString(), texts.any { it.contains("You said \"Hello, breakfast please\". Great!") })
        // both goals the message names are reached; the field is emptied for the next message
        assertEquals("2", host.activity!!.findViewById<TextView>(R.id.goal_counter_container)!!.text.toString())
        assertEquals("", host.activity!!.findViewById<EditText>(R.id.text_input)!!.text.toString())
    }
}
