/*
 * Drives the chatbot lesson through the whole app with AppHost, against the server that
 * StandInServerRunner runs. openChat signs a user in, launches the app, taps the consent sheet
 * away and opens the lesson. After that, say sends a message and waits for the engine's quoted
 * reply. views, rows, fragments and shownFragments walk the view tree and the fragment managers.
 * Together they let each test find data-bound rows by type and check which screens are resumed.
 * Every test starts with openChat.
 */
package jobs.chatbot

import android.Manifest
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.SystemClock
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.audio.slowplayback.AudioPlayerImpl
import app.ui.binding.ItemChatbotHelpTextBinding
import app.ui.binding.ItemChatbotMessageBinding
import chatbot.ui.label
import chatbot.ui.messageBubble
import com.application.xeropan.R
import com.belriria.student.architecture.BelririaApplication
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowSpeechRecognizer
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * Job 12 from the program's start: a signed-in user taps the chatbot lesson "Chat with Sam" (1004)
 * in the learn tab; the conversation opens with the lesson's goals. The user types (or says) a
 * message and the stand-in chatbot engine's reply shows; a bot message is read out (text to
 * speech) and a linked word of it translated; the help texts send, the last goal ends the
 * conversation (its outro), and a conversation continued after it ends when its progress is full;
 * back asks whether to leave the lesson.
 */
@RunWith(StandInServerRunner::class)
class ChatbotJobTest {
    /**
     * The fixed settles of 2000 ms after launch and 3000 ms after the tap give the dashboard and
     * then the conversation time to load. The consent sheet is tapped before the lesson is chosen.
     */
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

    /**
     * Returns only after some text on screen contains You said "text", the engine's quote of the
     * message, so the next step sees the answered conversation. A message the engine does not
     * quote would never satisfy the wait.
     */
    private fun AppHost.say(text: String) {
        run("type text_input $text")
        run("tap send_button")
        settle(3000)
        settleUntil { texts().any { it.contains("You said \"$text\"") } }
    }

    /**
     * Returns the first shown help row whose view tree holds a TextView with exactly this text, or
     * null if there is none; a partial match does not count.
     */
    private fun helpRow(host: AppHost, text: String): ItemChatbotHelpTextBinding? =
        rows<ItemChatbotHelpTextBinding>(host).firstOrNull { views(it.root).any { v -> v is TextView && v.text.toString() == text } }

    /**
     * Walks depth first, each view before its children, over the whole subtree; a view that is not
     * a group contributes only itself.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Keeps the shown views whose binding is of type B. DataBindingUtil.getBinding gives a binding
     * only for the root view of a bound layout, so each row appears once. Because B is reified,
     * the as? check stays real despite erasure.
     */
    private inline fun <reified B : ViewDataBinding> rows(host: AppHost): List<B> =
        views(host.activity!!.window.decorView).filter { it.isShown }.mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }

    /**
     * Flattens the fragment tree: each fragment is followed by all of its nested children,
     * recursively.
     */
    private fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /**
     * Only resumed fragments count, so a fragment that is paused or stopped behind another does
     * not match.
     */
    private fun shownFragments(host: AppHost) = fragments((host.activity as FragmentActivity).supportFragmentManager.fragments).filter { it.isResumed }

    /** The user presses and releases the record button. */
    private fun pressRecord(host: AppHost) {
        val button = host.activity!!.findViewById<View>(R.id.record_button)!!
        val t = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // The up event is stamped 300 ms after the down event, so the button sees a 300 ms press
        // without the test waiting. Both events land at the button's top-left corner.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 0f, 0f, 0))
        host.settle(500)
    }

    @Test
    fun aTypedMessageIsAnsweredInTheConversation() {
        val host = openChat()
        // The conversation opens by listing the lesson's three goals.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Say hello", "Order something to eat", "Say thank you")))
        host.say("Hello, breakfast please")
        host.show()
        val texts = host.texts()
        // the engine's reply quotes the sent message (the list may have scrolled the user's own bubble away)
        assertTrue(texts.toString(), texts.any { it.contains("You said \"Hello, breakfast please\". Great!") })
        // both goals the message names are reached; the field is emptied for the next message
        assertEquals("2", host.activity!!.findViewById<TextView>(R.id.goal_counter_container)!!.text.toString())
        // An empty field shows that the message was sent rather than left typed in.
        assertEquals("", host.activity!!.findViewById<EditText>(R.id.text_input)!!.text.toString())
    }

    @Test
    fun aSpokenMessageIsHeardAndSent() {
        // The phone has a speech recognition service.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(RecognitionService.SERVICE_INTERFACE),
            ResolveInfo().apply {
                // The package manager now resolves RecognitionService's intent, and this is what
                // lets the app find a speech recognizer.
                serviceInfo = ServiceInfo().apply {
                    packageName = "com.google.android.googlequicksearchbox"
                    name = "com.google.android.voicesearch.serviceapi.GoogleRecognitionService"
                }
            })
        val host = openChat()
        pressRecord(host)
        // Allows the record-audio permission that the press asked for.
        host.run("tap Allow")
        host.settle(1000)
        // the recognizer hears the user
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            // The app's latest recognizer reports one result under RESULTS_RECOGNITION, the key
            // recognizers use for their list of candidates.
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Hello, breakfast please"))
        })
        host.settle(500)
        // The heard text is put in the field but not sent; the test still has to tap send.
        assertEquals("Hello, breakfast please", host.activity!!.findViewById<EditText>(R.id.text_input)!!.text.toString())
        host.run("tap send_button")
        host.settleUntil { host.texts().any { it.contains("You said \"Hello, breakfast please\". Great!") } }
        assertTrue(host.texts().toString(), host.texts().any { it.contains("You said \"Hello, breakfast please\". Great!") })
    }

    @Test
    fun aRefusedMicrophoneOpensTheMicrophonePermissionScreen() {
        val host = openChat()
        // After a first refusal the system lets the app explain why it asks.
        shadowOf(host.activity!!.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        // Because the rationale flag is set, refusing here leads the app to its own explanation
        // screen.
        pressRecord(host)
        host.run("tap Don't allow")
        host.settle(1000)
        host.show()
        // The MicrophonePermissionFragment must be resumed somewhere in the fragment tree, nested
        // or not.
        assertTrue(shownFragments(host).toString(), shownFragments(host).any { it is MicrophonePermissionFragment })
    }

    @Test
    fun aTappedBotMessageIsReadOut() {
        val host = openChat()
        host.say("Hello")
        // The last shown message row holds the bot's reply to Hello; clicking its bubble asks for
        // it to be read out.
        rows<ItemChatbotMessageBinding>(host).last().messageBubble.performClick()
        host.settle(2000)
        // The injector is cast to di.AppComponentImpl so that its primary audio player provider
        // can hand over the player the app's component gives out.
        val component = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl
        val player = di.AppComponentImpl.getPrimaryAudioPlayerProvider(component).get() as AudioPlayerImpl
        // the stand-in text-to-speech service's audio is loaded into the player
        val uri = player.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString()
        // The media item must be a base64 MP3 data URI with a payload. The prefix alone is 22
        // characters, so a length over 40 means at least 19 characters of audio data. With no
        // media item, toString gives "null" and the check fails, showing it.
        assertTrue(uri, uri.startsWith("data:audio/mp3;base64,") && uri.length > 40)
    }

    @Test
    fun aLinkedWordOfTheBotIsTranslated() {
        val host = openChat()
        host.say("Hello")
        val label = rows<ItemChatbotMessageBinding>(host).last().label
        // The reply names the next goal, and exactly one clickable span is expected in it;
        // single() fails on none or on several.
        assertTrue(label.text.toString(), label.text.contains("Now: Order something to eat."))
        (label.text as Spanned).getSpans(0, label.text.length, ClickableSpan::class.java).single().onClick(label)
        host.settle(2000)
        val translation = host.activity!!.findViewById<TextView>(R.id.machine_translation)!!
        assertTrue(translation.isShown)
        assertTrue(translation.text.toString(), translation.text.isNotBlank())
        // A translation that only repeats the source phrase fails here.
        assertNotEquals("Order something to eat", translation.text.toString())
    }

    @Test
    fun backAsksWhetherToLeaveAndLeaving() {
        val host = openChat()
        // A back press on the conversation opens the leave confirmation instead of closing the
        // lesson.
        host.run("back")
        host.settle(1000)
        host.show()
        assertTrue(host.texts().toString(), "Leave lesson confirmation" in host.texts())
        host.run("tap Leave lesson confirmation quit")
        host.settle(2000)
        host.show()
        // Leaving ends on DashboardActivity.
        assertEquals("DashboardActivity", host.activity!!.javaClass.simpleName)
    }

    @Test
    fun helpTextsAreSentAndTheLastGoalEndsTheConversation() {
        val host = openChat()
        host.say("Hello")
        // the bot offers help for the next goal; its send button sends it
        host.settleUntil { helpRow(host, "Breakfast!") != null }
        val help = rows<ItemChatbotHelpTextBinding>(host)
        // help is used only for the failure message, which lists the rows found.
        assertTrue(help.map { it.root.toString() }.toString(), helpRow(host, "Breakfast!") != null)
        helpRow(host, "Breakfast!")!!.sendButton.performClick()
        host.settle(3000)
        host.settleUntil { host.texts().any { it.contains("You said \"Breakfast!\". Great!") } }
        assertTrue(host.texts().toString(), host.texts().any { it.contains("You said \"Breakfast!\". Great!") })
        // The help text reached the second goal, so the counter reads 2.
        assertEquals("2", host.activity!!.findViewById<TextView>(R.id.goal_counter_container)!!.text.toString())

        host.say("Thank you")
        // The third message reaches the last goal, and the stars message closes the conversation.
        host.settleUntil { "Chatbot stars collected message" in host.texts() }
        host.show()
        assertEquals("3", host.activity!!.findViewById<TextView>(R.id.goal_counter_container)!!.text.toString())
        assertTrue(host.texts().toString(), "Chatbot stars collected message" in host.texts())
        // the outro offers to finish (beside "Continue" in the help list), which ends the lesson on its result summary
        host.activity!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.help_recycler_view)!!.scrollToPosition(1)
        // Scrolling to position 1 brings the Finish row into view; rows count only once they are
        // shown.
        host.settleUntil { helpRow(host, "Finish") != null }
        helpRow(host, "Finish")!!.sendButton.performClick()
        host.settle(2000)
        host.settleUntil { shownFragments(host).any { it is LessonResultSummaryFragment } }
        host.show()
        // The chat fragment must be gone, not merely covered by the summary.
        assertTrue(shownFragments(host).toString(), shownFragments(host).none { it is ChatbotFragment })
        assertTrue(shownFragments(host).toString(), shownFragments(host).any { it is LessonResultSummaryFragment })
        // the user leaves the app on the summary: the system saves its screens, the chat's too
        ShadowInstrumentation.getInstrumentation().callActivityOnSaveInstanceState(host.activity!!, Bundle())
    }

    @Test
    fun aConversationContinuedAfterItsGoalsEndsAndFinishes() {
        val host = openChat()
        host.say("Hello")
        // These three messages reach the three goals, and the outro then offers Continue.
        host.say("Breakfast")
        host.say("Thank you")
        host.settleUntil { helpRow(host, "Continue") != null }
        helpRow(host, "Continue")!!.sendButton.performClick()
        // Continue is sent like a typed message, so the engine quotes it too.
        host.settleUntil { host.texts().any { it.contains("You said \"Continue\"") } }
        // the engine's progress is full: the conversation ends with every goal reached
        host.say("See you soon")
        host.settleUntil { "Chatbot stars collected and ended message" in host.texts() }
        assertTrue(host.texts().toString(), "Chatbot stars collected and ended message" in host.texts())
        host.activity!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.help_recycler_view)!!.scrollToPosition(1)
        host.settleUntil { helpRow(host, "Finish") != null }
        helpRow(host, "Finish")!!.sendButton.performClick()
        host.settleUntil { shownFragments(host).any { it is LessonResultSummaryFragment } }
        // Fixed waits on each side of the summary's action button give the progress summary time
        // to load.
        host.run("wait 3000")
        host.run("tap action_button")
        host.run("wait 3000")
        assertTrue(host.texts().toString(), "User progress summary collected xp: 45" in host.texts())
    }
}
