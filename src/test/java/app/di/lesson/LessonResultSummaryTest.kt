/*
 * Loads an exercise lesson from the fixture's repository, binds its session to a
 * LessonResultSummaryViewModelImpl and records every action the view model emits. The collector
 * must run before bindArgs so the layout animation, which is emitted first, is not missed.
 * fixture.await then polls until the expected action arrives. After the primary button is clicked,
 * the last action must navigate to the progress summary, carrying the same result that is shown on
 * screen.
 */
package app.di.lesson

import app.lesson2.StandInLessonFixture
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryArgs
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.learning.lesson.ExerciseLesson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * At the end of a lesson the result summary sends the session to the stand-in server
 * (2/evaluate/rex_lesson), shows what came back and plays its layout; its button then moves on
 * to the learner's progress.
 */
@RunWith(RobolectricTestRunner::class)
class LessonResultSummaryTest {
    private val fixture = StandInLessonFixture()
    /**
     * Main-dispatcher scope for the action collector; tearDown cancels it before the fixture is
     * closed.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() {
        scope.cancel()
        fixture.close()
    }

    @Test
    fun showsTheEvaluatedSessionAndMovesOnToTheProgress() {
        val lesson = runBlocking {
            // single() fails unless the repository flow emits exactly one lesson, and the cast
            // requires that lesson to be an ExerciseLesson.
            fixture.repository.getLesson(1001, LessonType.AUDIO_VIDEO_LESSON, null, null, null, false).single() as ExerciseLesson
        }
        val summary = LessonResultSummaryViewModelImpl(
            StandInLessonFixture.Crashes, fixture.users, fixture.repository, StandInLessonFixture.NoAnalytics
        )
        val actions = mutableListOf<LessonSummaryAction>()
        scope.launch { summary.actions.collect { actions += it } }

        summary.bindArgs(LessonResultSummaryArgs(lessonType = lesson.type, sessionId = lesson.sessionId, progression = 100))
        fixture.await { LessonSummaryAction.ActivatePrimaryButton in actions }

        assertEquals(ExamType.CORRECT_ANSWERS_WITH_STARS, summary.appearance.value)
        assertTrue(summary.resultSummary.value.actualReachedStars != null)
        // first() is the earliest recorded action, so the animation has to be emitted before
        // ActivatePrimaryButton.
        assertEquals(LessonSummaryAction.PlayLayoutAnimation(ExamType.CORRECT_ANSWERS_WITH_STARS), actions.first())

        summary.onPrimaryButtonClicked()
        fixture.await { actions.last() is LessonSummaryAction.NavigateToUserProgressSummary }
        assertEquals(summary.resultSummary.value, (actions.last() as LessonSummaryAction.NavigateToUserProgressSummary).resultSummary)
    }
}
