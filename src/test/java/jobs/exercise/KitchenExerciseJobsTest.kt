/*
 * Drives one lesson end to end through the app's screens and checks each exercise type's verdict.
 * Every test first calls openLessonAndAnswer, which signs in, launches the app, opens the lesson,
 * pages past its cards and answers the exercises that come before the one under test. The test
 * then answers its own exercise and reads the validation sheet through assertVerdict. The helpers
 * all send text commands to the shared host and wait after each one, so the screen has settled
 * before the next command or read.
 */
package jobs.exercise

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * Jobs 10/11 from the program's start for lesson 1002 "In the kitchen": the user taps the lesson in
 * the learn tab, pages through its flash cards and content, and answers its exercises one after
 * another: YouTube chooser (type 9), true-or-false picture (10), memory pictures (12), picture
 * finder (13), YouTube fill the gap (15), what is on the picture (16). Each answer goes through
 * the lesson's shared view model to POST 2/evaluate/exercise/{id}; the verdict shows in the
 * validation sheet. The exercises before the one under test are answered wrongly on the way, so
 * the sheet's "Well done!" can only be the new verdict.
 */
@RunWith(StandInServerRunner::class)
class KitchenExerciseJobsTest {
    /**
     * Set by openLessonAndAnswer and read by every helper, so each test must call that first or
     * the lateinit access throws.
     */
    private lateinit var host: AppHost

    /**
     * Resolves a view id from its resource name in the app's package and looks it up in the
     * current window; the !! calls fail the test at once when no activity is shown or the view is
     * absent.
     */
    private fun view(id: String): View {
        val a = host.activity!!
        return a.window.decorView.findViewById<View>(a.resources.getIdentifier(id, "id", a.packageName))!!
    }

    /** The user taps the memory card at [index] of the board. */
    private fun tapCard(index: Int) {
        (view("memory_recycler_view") as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // Settles after every tap, so the next card is tapped on a board that has finished
        // reacting to this one.
        host.settle(1500)
    }

    /** The user touches the picture at the exercise's point ([x], [y] of 560). */
    private fun touchPicture(x: Int, y: Int) {
        val v = view("solving_field")
        // Scales the point from the exercise's 560-unit space to the view's size: on a
        // 1120-pixel-wide view, x = 300 gives 300 * 1120 / 560 = 600. The product is an Int, and
        // dividing by 560f makes the coordinate a Float.
        host.run("touch solving_field ${x * v.width / 560f} ${y * v.height / 560f}")
        host.settle(2000)
    }

    /**
     * Submits the current answer; the two-second wait lets the evaluation come back and the
     * validation sheet appear before anything reads it.
     */
    private fun check() {
        host.run("tap Lesson check")
        host.run("wait 2000")
    }

    /** On to the next exercise: the validation sheet's button. */
    private fun next() {
        host.run("tap Continue")
        host.run("wait 2000")
    }

    /**
     * Taps an option by its text, waits half a second for the selection to show, then submits it
     * through check.
     */
    private fun choose(answer: String) {
        host.run("tap $answer")
        host.run("wait 500")
        check()
    }

    /** Four cards, two pairs: the user tries card after card until every pair is found. */
    private fun playMemory() {
        // Tries every pair of the four positions in order, (0,1), (0,2), (0,3), (1,2), (1,3),
        // (2,3): six pairs and twelve taps of 1.5 s each, so both matching pairs are tapped
        // together at some point wherever they lie.
        for (i in 0 until 4) for (j in i + 1 until 4) { tapCard(i); tapCard(j) }
        host.run("wait 2000")
    }

    /** Opens the lesson from the learn tab and answers the first [count] exercises wrongly where the exercise lets one. */
    private fun openLessonAndAnswer(count: Int) {
        // The sign-in runs before the host is built and the app launched.
        SignedInUser.signIn()
        host = AppHost()
        host.launch()
        host.settle(2000)
        host.run("tap Consent home secondary")
        host.run("tap In the kitchen")
        host.settle(3000)
        // the lesson opens with its intro sheet; its button closes it
        host.run("tap continue_button")
        // Two taps page through the lesson's cards and content; the Continue after them leads into
        // the first exercise.
        repeat(2) { host.run("tap next_button") }
        host.run("wait 500")
        host.run("tap Continue")
        host.run("wait 1000")
        // The list follows the lesson's exercise order, so take(count) answers exactly the
        // exercises before the one under test. For example, count 3 runs the chooser, the picture
        // and the memory board, each followed by next. Memory is played out in full, and the
        // picture finder gets one touch for each of its two things.
        val wrongly = listOf<() -> Unit>(
            { choose("To the office") },
            { choose("False") },
            { playMemory() },
            { touchPicture(300, 300); touchPicture(5, 5) },
            { host.run("tap breakfast"); check() },
        )
        for (answer in wrongly.take(count)) { answer(); next() }
    }

    /**
     * Shows the screen before reading it; the assertion's message is the full text list, so a
     * failure prints what the sheet said.
     */
    private fun assertVerdict(vararg texts: String) {
        host.show()
        assertTrue(host.texts().toString(), host.texts().containsAll(texts.toList()))
    }

    @Test
    fun youTubeChooserIsAnsweredAndEvaluated() {
        openLessonAndAnswer(0)
        // Checks the question and both options before answering, so a failure here means the
        // earlier steps did not reach this exercise.
        assertTrue(host.texts().containsAll(listOf("Watch and choose.", "Where is she going?", "To the station", "To the office")))
        choose("To the station")
        assertVerdict("Well done!", "1 of 1 correct")
    }

    @Test
    fun trueOrFalsePictureIsAnsweredAndEvaluated() {
        openLessonAndAnswer(1)
        assertTrue(host.texts().containsAll(listOf("Is the picture right?", "apple", "True", "False")))
        choose("True")
        assertVerdict("Well done!", "1 of 1 correct")
    }

    @Test
    fun memoryPairsAreFoundAndEvaluated() {
        openLessonAndAnswer(2)
        assertTrue(host.texts().containsAll(listOf("Find the pairs of pictures.", "breakfast", "apple")))
        playMemory()
        assertVerdict("Well done!", "2 of 2 correct")
    }

    @Test
    fun pictureFinderTouchesAreEvaluated() {
        openLessonAndAnswer(3)
        assertTrue(host.texts().containsAll(listOf("Find the things in the picture.", "apple")))
        touchPicture(30, 40)
        // Once the first thing is found, the exercise asks for its next one, the ticket.
        assertTrue(host.texts().toString(), "ticket" in host.texts())
        // the apple is found, the ticket is missed
        touchPicture(300, 300)
        assertVerdict("Almost there", "1 of 2 correct")
    }

    @Test
    fun youTubeFillTheGapIsAnsweredAndEvaluated() {
        openLessonAndAnswer(4)
        assertTrue(host.texts().containsAll(listOf("meeting", "breakfast")))
        host.run("tap meeting")
        host.run("wait 500")
        // The chosen word fills the sentence's gap, so one text holds both the word and the rest
        // of the sentence.
        assertTrue(host.texts().toString(), host.texts().any { it.contains("meeting") && it.contains("starts at nine.") })
        check()
        assertVerdict("Well done!", "1 of 1 correct")
    }

    @Test
    fun whatIsOnThePictureIsAnsweredAndEvaluated() {
        openLessonAndAnswer(5)
        assertTrue(host.texts().containsAll(listOf("What is on the picture?", "apple", "ticket", "colleague")))
        choose("apple")
        assertVerdict("Well done!", "1 of 1 correct")
    }
}
