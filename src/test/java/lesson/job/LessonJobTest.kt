/*
 * Runs lessons from app start through AppHost, driving screens by visible texts and view names
 * with settle and wait between steps. The first test starts lesson 1001 from an intent built by
 * lessonIntent; the others reach it through the dashboard's lesson tile or through Lesson1001's
 * helpers. Some checks reach into fragments and their view models, finding them across nested
 * fragment managers, to read what the screens cannot show as text.
 */
package lesson.job

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.application.xeropan.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment
import app.navigation2.lessonIntent
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LessonType
import exercise.Lesson1001
import exercise.Lesson1001.answerAndCheck
import com.belriria.student.feature.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * Jobs 8 and 9 from the program's start: a signed-in user, the launch, then the lesson screen
 * opened with the intent the program builds (app.navigation2.lessonIntent) for lesson 1001. The
 * lesson's items load from the stand-in server and step on: the flash cards, the lesson content
 * (its transcript and translation shown, its play button taking its audio), then the first exercise; after the last exercise the
 * lesson ends on its result summary, whose button leads to the user's progress summary and from there
 * back to the dashboard. Back in a lesson asks whether to leave it (pausing its timer); leaving returns to the dashboard.
 */
@RunWith(StandInServerRunner::class)
class LessonJobTest {
    @Test
    fun theLessonStepsFromItsFlashCardsThroughItsContentToItsExercises() {
        SignedInUser.signIn()
        val host = AppHost()
        val home = host.launch() as FragmentActivity
        // The arguments carry only the lesson's id and type; the lesson screen loads the rest from
        // the server.
        home.startActivity(home.lessonIntent(LessonArguments(lessonId = 1001, lessonType = LessonType.AUDIO_VIDEO_LESSON)))
        host.settle(3000)
        // the lesson opens with its intro sheet; its button closes it
        host.run("tap continue_button")
        // The first flash card's word pairs must be visible once the intro sheet is closed.
        assertTrue(host.texts().containsAll(listOf("good morning", "jó reggelt", "ticket", "jegy")))
        // four flash cards: three taps page on, the fourth finishes the deck
        repeat(4) { host.run("tap next_button") }
        host.run("wait 500")
        // The texts now come from the lesson content page, which shows the transcript and a
        // translation marked with [hu].
        val content = host.texts()
        assertTrue(content.toString(), "Good morning! I need a ticket to the train station." in content)
        assertTrue(content.toString(), content.any { it.contains("[hu]") })
        // the page's audio player (its play button the only one shown), tapped, takes the lesson's audio
        fun all(f: List<Fragment>): List<Fragment> = f + f.flatMap { all(it.childFragmentManager.fragments) }
        val page = all((host.activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<LessonContentFragment>().first()
        // Collects visible ImageButtons, not descending into a button itself; single() below fails
        // unless exactly one is shown.
        fun buttons(v: View): List<View> = if (v is ImageButton && v.isShown) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else emptyList()
        buttons(page.requireView()).single().performClick()
        host.settle(2000)
        // The player state must hold the lesson's audio after the click, its URL ending with the
        // lesson's mp3 path.
        val audio = page.viewModel.playerState.value.audio
        assertTrue(audio.toString(), audio?.url?.endsWith("/assets/audio/lesson1001.mp3") == true)
        host.run("tap Continue")
        host.run("wait 1000")
        // Continuing past the content page opens the first exercise, a pairing exercise.
        assertTrue(host.texts().toString(), "Match the pairs." in host.texts())
    }

    @Test
    fun afterItsLastExerciseTheLessonEndsOnItsResultSummary() {
        val host = Lesson1001.reach(5)
        // Lesson1001's helper answers exercise 5 and checks it before the lesson moves on to its
        // summary.
        host.answerAndCheck(5)
        host.run("tap Continue")
        host.run("wait 3000")
        // the summary shows the evaluated session: five of the six exercises right, its score
        val texts = host.texts()
        // The summary must show both the 5/6 exercises right and the score of 60.
        assertTrue(texts.toString(), texts.containsAll(listOf("5/6", "60")))
        // its button leads on to the user's progress summary: the xp collected, the lesson's words
        host.run("tap action_button")
        host.run("wait 3000")
        val progress = host.texts()
        // The progress summary repeats the 60 xp and lists the lesson's word pair.
        assertTrue(progress.toString(), progress.containsAll(listOf("User progress summary collected xp: 60", "ticket", "jegy")))
        // whose button closes the finished lesson: the dashboard is on the screen again
        host.run("tap Finish")
        host.run("wait 2000")
        assertEquals(DashboardActivity::class.java.name, host.activity?.javaClass?.name)
    }

    @Test
    fun backInALessonAsksAndLeavingReturnsToTheDashboard() {
        SignedInUser.signIn()
        val host = AppHost()
        host.launch()
        host.settle(2000)
        // This dashboard prompt is dismissed first so that the lesson tile below can be tapped.
        host.run("tap Consent home secondary")
        host.run("tap At the station")
        host.settle(3000)
        host.run("tap continue_button")
        host.run("back")
        // the lesson shows its free-time timer: the question in its timer variant, which pauses it; staying runs it on
        assertTrue(host.texts().toString(), "Leave lesson confirmation timer" in host.texts())
        // Reads the timer's text from whichever activity is in front; the non-null assertion fails
        // if that activity has no such view.
        fun timer() = host.activity!!.findViewById<TextView>(R.id.timer_view_binding_3)!!.text.toString()
        host.run("tap Leave lesson confirmation stay")
        val stayed = timer()
        host.run("wait 3000")
        // A changed reading three seconds after staying shows that the timer runs again.
        assertTrue(stayed, timer() != stayed)
        host.run("back")
        assertTrue(host.texts().toString(), "Leave lesson confirmation quit" in host.texts())
        host.run("tap Leave lesson confirmation quit")
        host.run("wait 1000")
        assertEquals(DashboardActivity::class.java.name, host.activity?.javaClass?.name)
        // left, the timer stands
        val left = timer()
        host.run("wait 3000")
        // After quitting, two readings three seconds apart must match, so the timer is stopped.
        assertEquals(left, timer())
    }

    @Test
    fun theToolbarsFinishItemClosesTheLesson() {
        SignedInUser.signIn()
        val host = AppHost()
        host.launch()
        host.settle(2000)
        host.run("tap Consent home secondary")
        host.run("tap At the station")
        host.settle(3000)
        host.run("tap continue_button")
        // The toolbar item closes the lesson without asking first, returning straight to the
        // dashboard.
        host.run("tap Finish lesson")
        host.run("wait 1000")
        assertEquals(DashboardActivity::class.java.name, host.activity?.javaClass?.name)
    }
}
