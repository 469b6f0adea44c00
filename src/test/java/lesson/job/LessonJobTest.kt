package lesson.job

import androidx.fragment.app.FragmentActivity
import app.navigation2.lessonIntent
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LessonType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * Job 8 from the program's start: a signed-in user, the launch, then the lesson screen opened
 * with the intent the program builds (app.navigation2.lessonIntent) for lesson 1001.
 */
@RunWith(StandInServerRunner::class)
class LessonJobTest {
    @Test
    fun opensTheLessonFromTheProgramsIntent() {
        SignedInUser.signIn()
        val host = AppHost()
        val home = host.launch() as FragmentActivity
        home.startActivity(home.lessonIntent(LessonArguments(lessonId = 1001, lessonType = LessonType.AUDIO_VIDEO_LESSON)))
        host.settle(3000)
        host.run("show")
        assertEquals("com.belriria.student.feature.dashboard.learning.lesson.LessonActivity", host.activity!!.javaClass.name)
    }
}
