package jobs.chatbot

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ItemChatbotHelpTextBinding
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * Job 12's end, in a process of its own: the help texts send, the last goal ends the conversation
 * (its outro), whose Finish leads to the lesson's result summary. After ChatbotJobTest's
 * conversations in the same process its help list stays empty (cause not found yet).
 */
@RunWith(StandInServerRunner::class)
class ChatbotConversationEndJobTest {
    private fun openChat(): AppHost {
        SignedInUser.signIn()
        val host = AppHost()
        host.launch()
        host.settle(2000)
        host.run("tap Consent home secondary")
        host.run("tap Chat with Sam")
        host.settle(3000)
        return host
    }

    private fun AppHost.say(text: String) {
        run("type text_input $text")
        run("tap send_button")
        settle(3000)
        settleUntil { texts().any { it.contains("You said \"$text\"") } }
    }

    private fun helpRow(host: AppHost, text: String): ItemChatbotHelpTextBinding? =
        rows<ItemChatbotHelpTextBinding>(host).firstOrNull { views(it.root).any { v -> v is TextView && v.text.toString() == text } }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified B : ViewDataBinding> rows(host: AppHost): List<B> =
        views(host.activity!!.window.decorView).filter { it.isShown }.mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }

    private fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    private fun shownFragments(host: AppHost) = fragments((host.activity as FragmentActivity).supportFragmentManager.fragments).filter { it.isResumed }

    @Test
    fun helpTextsAreSentAndTheLastGoalEndsTheConversation() {
        val host = openChat()
        host.say("Hello")
        // the bot offers help for the next goal; its send button sends it
        host.settleUntil { helpRow(host, "Breakfast!") != null }
        val help = rows<ItemChatbotHelpTextBinding>(host)
        assertTrue(help.map { it.root.toString() }.toString(), helpRow(host, "Breakfast!") != null)
        helpRow(host, "Breakfast!")!!.sendButton.performClick()
        host.settle(3000)
        host.settleUntil { host.texts().any { it.contains("You said \"Breakfast!\". Great!") } }
        assertTrue(host.texts().toString(), host.texts().any { it.contains("You said \"Breakfast!\". Great!") })
        assertEquals("2", host.activity!!.findViewById<TextView>(R.id.goal_counter_container)!!.text.toString())

        host.say("Thank you")
        host.settleUntil { "Chatbot stars collected message" in host.texts() }
        host.show()
        assertEquals("3", host.activity!!.findViewById<TextView>(R.id.goal_counter_container)!!.text.toString())
        assertTrue(host.texts().toString(), "Chatbot stars collected message" in host.texts())
        // the outro offers to finish (beside "Continue" in the help list), which ends the lesson on its result summary
        host.activity!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.help_recycler_view)!!.scrollToPosition(1)
        host.settleUntil { helpRow(host, "Finish") != null }
        helpRow(host, "Finish")!!.sendButton.performClick()
        host.settle(2000)
        host.settleUntil { shownFragments(host).any { it is LessonResultSummaryFragment } }
        host.show()
        assertTrue(shownFragments(host).toString(), shownFragments(host).none { it is ChatbotFragment })
        assertTrue(shownFragments(host).toString(), shownFragments(host).any { it is LessonResultSummaryFragment })
    }

}
