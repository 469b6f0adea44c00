package exercise

import android.content.Intent
import app.navigation2.lessonIntent
import androidx.fragment.app.FragmentActivity
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LessonType
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

@RunWith(StandInServerRunner::class)
class ExerciseJobsTest {
    private fun openLesson(id: Long): AppHost {
        SignedInUser.signIn()
        val host = AppHost()
        val from = Robolectric.buildActivity(FragmentActivity::class.java).get()
        RuntimeEnvironment.getApplication().startActivity(
            from.lessonIntent(LessonArguments(id, LessonType.AUDIO_VIDEO_LESSON)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        host.settle(2000)
        return host
    }

    /**
     * The exercise lesson opens from the intent the program builds (LessonNavigator's lessonIntent).
     * Jobs 10/11 (answering each exercise type) go on from here once the lesson's items show.
     */
    @Test
    fun opensTheExerciseLessonFromTheProgramsIntent() {
        val host = openLesson(1001)
        host.run("wait 3000")
        host.run("show")
        val activity = host.activity as LessonActivity
        println("lesson: ${activity.viewModel.lesson.value?.id} data: ${activity.viewModel.dataState.value}")
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById(com.application.xeropan.R.id.fragment_container))
    }
}
