package lesson.job

import androidx.fragment.app.FragmentActivity
import app.navigation2.lessonIntent
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LessonType
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

@RunWith(StandInServerRunner::class)
class LessonJobTest {
    @Test
    fun explore() {
        val host = AppHost()
        val home = host.launch() as FragmentActivity
        SignedInUser.signIn()
        home.startActivity(home.lessonIntent(LessonArguments(lessonId = 1001, lessonType = LessonType.AUDIO_VIDEO_LESSON)))
        host.settle(3000)
        host.run("show")
        host.run("tap Start")
        host.run("show")
    }
}
