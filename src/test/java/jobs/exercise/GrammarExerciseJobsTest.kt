/*
 * Each test opens grammar lesson 1003 and answers its exercises up to the one it tests.
 * openLessonAndAnswer registers a speech recognition service and signs in a level-2 user. It then
 * starts the lesson, pages through its intro, and runs the answer lambdas in order, answering only
 * the last one wrongly. The helpers work in two ways. Some tap by label or id name through
 * host.run. Others reach views through fragment bindings and the view tree: memory cards, the
 * record button, text gaps and the blanks input. check and next run the validation step between
 * exercises, and assertVerdict reads the result sheet.
 */
package jobs.exercise

import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.KeyboardState
import app.navigation2.lessonIntent
import com.belriria.student.feature.dashboard.learning.exercise.common.gap_in_text.GapTextView
import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LessonType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import keyboardstate.KeyboardStateEvents
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * Jobs 10/11 from the program's start for lesson 1003 "Present simple" (a grammar lesson): its flash
 * cards and grammar content paged through, then its exercises in order: memory translate (17),
 * what is on the picture translated (18), pronunciation (19), shared fill the gap (21), multiple
 * choice reading (23) and listening (24), fill the gap (25, 26), blanks (27). Each answer goes to
 * POST 2/evaluate/exercise/{id}; the verdict shows in the validation sheet. The exercise before the
 * one under test is answered wrongly, so the sheet's "Well done!" can only be the new verdict.
 */
@RunWith(StandInServerRunner::class)
class GrammarExerciseJobsTest {
    /**
     * Set in openLessonAndAnswer; any helper used before that throws on the uninitialized
     * property.
     */
    private lateinit var host: AppHost

    private fun view(id: String): View {
        val a = host.activity!!
        // Looks the id up by its resource name; an unknown name finds no view and fails at !!.
        return a.window.decorView.findViewById<View>(a.resources.getIdentifier(id, "id", a.packageName))!!
    }

    /**
     * Depth-first: each fragment comes before its child fragments, down through every level of
     * nesting.
     */
    private fun all(f: List<Fragment>): List<Fragment> = f + f.flatMap { all(it.childFragmentManager.fragments) }

    /**
     * The first fragment of type F anywhere in the activity's fragment tree; first() throws if
     * there is none.
     */
    private inline fun <reified F : Fragment> fragment(): F =
        all((host.activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<F>().first()

    private fun check() {
        host.run("tap Lesson check")
        // The 2000 ms wait gives the server time to evaluate before the verdict is read.
        host.run("wait 2000")
    }

    /** On to the next exercise: the validation sheet's button. */
    private fun next() {
        host.run("tap Continue")
        host.run("wait 2000")
    }

    private fun choose(vararg answers: String) {
        for (a in answers) host.run("tap $a")
        // The 500 ms wait lets the last tap's selection settle before the answer is checked.
        host.run("wait 500")
        check()
    }

    /** Four cards, two pairs: the user tries card after card until every pair is found. */
    private fun playMemory() {
        // Every pair of the four positions is tried: (0,1), (0,2), (0,3), (1,2), (1,3), (2,3).
        // That is six pairs, so both matches are found wherever the cards lie.
        for (i in 0 until 4) for (j in i + 1 until 4) {
            for (k in listOf(i, j)) {
                (view("memory_recycler_view") as RecyclerView).findViewHolderForAdapterPosition(k)!!.itemView.performClick()
                // Settling after each card lets the app finish handling it before the next tap.
                host.settle(1500)
            }
        }
        host.run("wait 2000")
    }

    /** The user taps the record button (down, then up 60 ms later). */
    private fun tapRecord() {
        // The view the binding names flashcardClose is the one that receives the record taps.
        val v = fragment<PronunciationFragment>().binding.flashcardClose
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Both events share the down time t, and the up event is stamped 60 ms later, so together
        // they form a single short tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 1f, 1f, 0))
        host.settle(1000)
    }

    /** The user says [words]: the phone's recognizer hears them and delivers its result. */
    private fun speak(words: String) {
        tapRecord()
        // presses before the microphone is allowed are ignored; the tap after them asks for it
        tapRecord()
        // Allow answers the microphone permission request that the second tap brings up.
        host.run("tap Allow")
        host.run("wait 1000")
        val listening = host.texts()
        // The listening hint must be on screen, so the recognizer is running before results are
        // delivered to it.
        assertTrue(listening.toString(), "Exercise listening hint" in listening)
        // Delivers one recognition result, the given words, to the most recently created
        // recognizer.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(
            Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(words)) })
        host.run("wait 2000")
    }

    /** The user taps the first gap of the text. */
    private fun tapGap() {
        // Takes the first GapTextView under the blanks fragment's root. Its first ClickableSpan is
        // clicked as a tap on that gap would be.
        val text = fragment<BlanksFragment>().binding.root.views().filterIsInstance<GapTextView>().first()
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).first().onClick(text)
        host.settle(500)
    }

    /**
     * The phone's keyboard, open while the user typed, closes (the app hides it once every gap is
     * filled). Robolectric shows no keyboard, so its opening and closing are reported as the app's
     * layout watcher would report them on a phone.
     */
    private fun keyboardCloses() {
        KeyboardStateEvents.setState(KeyboardState.OPEN)
        // Idling the main looper delivers the OPEN state before CLOSED is set, so the app sees the
        // keyboard open and then close.
        shadowOf(Looper.getMainLooper()).idle()
        KeyboardStateEvents.setState(KeyboardState.CLOSED)
        host.settle(500)
    }

    /** The user types [word] into the active gap and sends it. */
    private fun fillBlank(word: String) {
        val input = fragment<BlanksFragment>().binding.inputLayout
        // The word is set in the input, and settle lets the app take it in before the attach
        // button sends it.
        input.textInput.setText(word)
        host.settle()
        input.attachButton.performClick()
        host.run("wait 1000")
    }

    /**
     * The view itself, followed by all of its descendants in depth-first order.
     */
    private fun View.views(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

    /** Opens the lesson and answers its first [count] exercises, the last of them wrongly. */
    private fun openLessonAndAnswer(count: Int) {
        // the phone's speech recognition service (the Google app's), which SpeechRecognizer looks for
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val service = ComponentName("com.google.android.googlequicksearchbox", "com.google.android.voicesearch.serviceapi.GoogleRecognitionService")
        pm.addServiceIfNotPresent(service)
        // The intent filter with RecognitionService.SERVICE_INTERFACE is what makes the registered
        // component count as a recognition service.
        pm.addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        // Level 2 is passed to SignedInUser.signIn for this lesson's user.
        SignedInUser.signIn(level = 2)
        host = AppHost()
        val home = host.launch() as FragmentActivity
        host.settle(2000)
        // Starts the grammar lesson directly from the home activity, without a tap on the learn
        // tab.
        home.startActivity(home.lessonIntent(LessonArguments(lessonId = 1003, lessonType = LessonType.GRAMMAR)))
        host.settle(3000)
        // the lesson opens with its intro sheet; its button closes it
        host.run("tap continue_button")
        // Two pages, the flash cards and the grammar content, are stepped through before the
        // exercises' Continue.
        repeat(2) { host.run("tap next_button") }
        host.run("wait 500")
        host.run("tap Continue")
        host.run("wait 1000")
        // One lambda per exercise, in lesson order. Each is given whether to answer rightly; the
        // memory game and the two fill-the-gap answers without a branch answer the same way either
        // way.
        val answers = listOf<(Boolean) -> Unit>(
            { playMemory() },
            { right -> choose(if (right) "alma" else "jegy") },
            { right -> speak(if (right) "good morning" else "good night") },
            { assertTrue(host.texts().toString(), host.texts().any { "is late for the" in it }); choose("colleague", "meeting") },
            { right -> choose(if (right) "an apple" else "a ticket", "kitchen") },
            { right -> choose(if (right) "a ticket" else "an apple") },
            { choose("drinks", "drink") },
            { right -> if (right) choose("am", "are") else choose("is", "is") },
        )
        // Only the last answered exercise gets right = false. With count 2, index 0 is answered
        // rightly and index 1 wrongly; each answer is followed by next().
        for ((i, answer) in answers.take(count).withIndex()) { answer(i < count - 1); next() }
    }

    private fun assertVerdict(vararg texts: String) {
        host.show()
        // All the given texts must be visible together, with the full text list as the failure
        // message.
        assertTrue(host.texts().toString(), host.texts().containsAll(texts.toList()))
    }

    @Test
    fun pronunciationIsSpokenAndEvaluated() {
        // Two exercises answered, the second wrongly, leaves the pronunciation exercise on screen.
        openLessonAndAnswer(2)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Say it aloud.", "good morning", "Pronunciation exercise record button hint")))
        speak("good morning")
        assertVerdict("Say it aloud.", "Well done!", "1 of 1 correct")
    }

    @Test
    fun listeningSingleChoiceIsAnsweredAndEvaluated() {
        // Five answered leaves the listening exercise, the sixth, on screen.
        openLessonAndAnswer(5)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Listen and choose.", "What does he need?", "a ticket", "an apple")))
        choose("a ticket")
        assertVerdict("Listen and choose.", "Well done!", "1 of 1 correct")
    }

    @Test
    fun blanksAreWrittenAndEvaluated() {
        // All eight lambdas run, the eighth wrongly, so the blanks exercise that follows is the
        // one under test.
        openLessonAndAnswer(8)
        assertTrue(host.texts().toString(), "Reading: write the missing words." in host.texts())
        tapGap()
        fillBlank("morning")
        // Each word goes into the active gap; the second call relies on the app moving to the next
        // gap after the first word is sent.
        fillBlank("you")
        assertTrue(host.texts().toString(), host.texts().any { it.contains("morning") && it.contains("you") })
        // The keyboard closing comes before the check, as it does on a phone once every gap is
        // filled.
        keyboardCloses()
        check()
        assertVerdict("Reading: write the missing words.", "Well done!", "2 of 2 correct")
    }
}
