package exercise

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
 * Jobs 10/11 from the program's start: in lesson 1001 (opened with the program's lessonIntent)
 * the match-the-pairs exercise takes its pairs, the check button sends them through the lesson's
 * shared view model to POST 2/evaluate/exercise/2001, and the evaluation shows in the sheet.
 */
@RunWith(StandInServerRunner::class)
class ExerciseJobsTest {
    @Test
    fun matchThePairsIsAnsweredAndEvaluated() {
        SignedInUser.signIn()
        val host = AppHost()
        val home = host.launch() as FragmentActivity
        home.startActivity(home.lessonIntent(LessonArguments(lessonId = 1001, lessonType = LessonType.AUDIO_VIDEO_LESSON)))
        host.settle(3000)
        repeat(4) { host.run("tap next_button") }
        host.run("tap Button")
        host.run("wait 1000")
        for (t in listOf("good morning", "jó reggelt", "köszönöm", "pályaudvar")) host.run("tap $t")
        host.run("wait 500")
        host.run("tap Lesson check")
        host.run("wait 2000")
        host.run("show")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Correct answer", "Well done!", "3 of 3 correct")))
    }
}
