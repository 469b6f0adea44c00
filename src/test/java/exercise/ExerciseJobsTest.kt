/*
 * Walks lesson 1001 through the app's real screens with AppHost text commands. Lesson1001.open
 * signs in, launches the app, starts the lesson and steps past its intro. reach then answers,
 * checks and leaves every exercise before the one wanted, and answerAndCheck answers that exercise
 * and returns the visible texts. ExerciseJobsTest, run by StandInServerRunner, builds each
 * exercise's evaluation this way and looks for its expected texts. Each test starts again from
 * sign-in, so a later exercise replays all the ones before it.
 */
package exercise

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.navigation2.lessonIntent
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LessonType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * Lesson 1001 as the user walks it from the program's start: opened with the program's
 * lessonIntent, its flash cards paged through, its content left with the button; then its
 * exercises in order, each answered, sent with the check button to POST 2/evaluate/exercise/{id}
 * and left with the evaluation sheet's button.
 */
object Lesson1001 {
    /** The answers the user gives, one entry an exercise, in the lesson's order (2001, 2002, 2003, 2004, 2005, 2007). */
    val answers: List<AppHost.() -> Unit> = listOf(
        { for (t in listOf("good morning", "jó reggelt", "köszönöm", "pályaudvar")) run("tap $t") },
        { run("tap ticket") },
        { run("tap True"); run("tap False #2") },
        // "night" lands in the second gap: one of the two gaps is wrong
        { for (t in listOf("morning", "night", "you")) run("tap $t") },
        { run("tap ticket"); run("tap station") },
        { run("tap a"); tapNth("p", 0); tapNth("p", 1); run("tap l"); run("tap e") },
    )

    /**
     * Signing in comes before the launch, so the app starts as a signed-in user.
     */
    fun open(): AppHost {
        SignedInUser.signIn()
        val host = AppHost()
        val home = host.launch() as FragmentActivity
        // Opens the lesson from the launched home activity with the app's own intent builder.
        home.startActivity(home.lessonIntent(LessonArguments(lessonId = 1001, lessonType = LessonType.AUDIO_VIDEO_LESSON)))
        // Gives the lesson screen 3000 ms to load before any tap.
        host.settle(3000)
        // the lesson opens with its intro sheet; its button closes it
        host.run("tap continue_button")
        // Exactly four taps; a lesson with a different number of cards would need a different
        // count.
        repeat(4) { host.run("tap next_button") }
        // Leaves the content; the wait that follows lets the first exercise appear.
        host.run("tap Continue")
        host.run("wait 1000")
        return host
    }

    /** Answers the exercise and checks it; the texts on the screen once the evaluation is in. */
    fun AppHost.answerAndCheck(exercise: Int): List<String> {
        // Runs the scripted answer for this index with this host as receiver.
        answers[exercise]()
        run("wait 500")
        // The check button is found by its text.
        run("tap Lesson check")
        // 2000 ms for the evaluation to come back and its sheet to show.
        run("wait 2000")
        return texts()
    }

    /** From the start to the given exercise (0 the first), the ones before it answered and left. */
    fun reach(exercise: Int): AppHost = open().apply {
        // For exercise 3, exercises 0, 1 and 2 are answered, checked and left; reach(0) only opens
        // the lesson.
        for (i in 0 until exercise) {
            answerAndCheck(i)
            // The sheet's button moves on to the next exercise.
            run("tap Continue")
            run("wait 2000")
        }
    }

    /** Taps the [n]th view on the screen showing exactly [text] (equal texts in separate rows). */
    fun AppHost.tapNth(text: String, n: Int) {
        // Matches in depth-first order from the decor view, so n counts equal texts from the top
        // of the view tree.
        val found = mutableListOf<View>()
        fun walk(v: View) {
            // A view that is not shown is skipped together with all its children.
            if (!v.isShown) return
            if (v is TextView && v.text.toString() == text) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // activity!! needs a launched activity.
        walk(activity!!.window.decorView)
        // found[n] throws when fewer than n + 1 views show the text.
        var c: View? = found[n]
        // Climbs to the nearest clickable ancestor, since the text view itself may not take
        // clicks; the climb stops where the parent is not a View.
        while (c != null && !c.isClickable) c = c.parent as? View
        // The !! throws when nothing up the chain is clickable.
        c!!.performClick()
        settle()
    }
}

/** Jobs 10/11 from the program's start: each exercise type of lesson 1001 answered and evaluated. */
@RunWith(StandInServerRunner::class)
class ExerciseJobsTest {
    /**
     * Opens a fresh run up to the exercise, then answers and checks it.
     */
    private fun evaluated(exercise: Int): List<String> = with(Lesson1001) { reach(exercise).answerAndCheck(exercise) }

    @Test
    fun matchThePairsIsAnsweredAndEvaluated() {
        val texts = evaluated(0)
        // The texts themselves are the failure message, so a failing run shows what was on the
        // screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Well done!", "3 of 3 correct")))
    }

    @Test
    fun oddOneOutIsAnsweredAndEvaluated() {
        val texts = evaluated(1)
        assertTrue(texts.toString(), texts.containsAll(listOf("Which one does not fit?", "Well done!", "1 of 1 correct")))
    }

    @Test
    fun trueOrFalseIsAnsweredAndEvaluated() {
        val texts = evaluated(2)
        assertTrue(texts.toString(), texts.containsAll(listOf("True or false?", "Well done!", "2 of 2 correct")))
    }

    @Test
    fun dragAndDropIsAnsweredAndEvaluated() {
        val texts = evaluated(3)
        // The scripted answer puts "night" in a gap where it does not belong, so only one of the
        // two gaps counts as correct.
        assertTrue(texts.toString(), texts.containsAll(listOf("Drag the words into the gaps.", "Almost there", "1 of 2 correct")))
    }

    @Test
    fun fillTheGapIsAnsweredAndEvaluated() {
        val texts = evaluated(4)
        assertTrue(texts.toString(), texts.containsAll(listOf("Well done!", "2 of 2 correct")))
    }

    @Test
    fun wordPuzzleIsAnsweredAndEvaluated() {
        val texts = evaluated(5)
        // The word puzzle is scored 5 of 5, one point for each letter tap in its answer.
        assertTrue(texts.toString(), texts.containsAll(listOf("Well done!", "5 of 5 correct")))
    }
}
