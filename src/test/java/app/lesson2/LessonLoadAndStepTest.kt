/*
 * Drives the lesson flow end to end under Robolectric. The shared view model loads a lesson over
 * HTTP from the fixture's server and emits one navigation to the item container, and that
 * navigation's arguments carry the parcelled lesson. A LessonItemContainerViewModelImpl is then
 * fed that lesson and stepped with clearExercise until the result summary, and the recorded
 * actions are checked for order, first-item flags and progress. Every collector is launched on the
 * main-dispatcher scope before the call that emits, and fixture.await pumps the main looper until
 * the expected emission has arrived.
 */
package app.lesson2

import android.content.Context
import android.media.AudioManager
import androidx.media3.exoplayer.ExoPlayer
import app.action.ActionFlow
import app.audio.slowplayback.AudioPlayerImpl
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.AudioVolumeMonitor
import app.content.ContentStateHolder
import app.content.TimerAppearance
import app.content.TimerProgress
import app.content.TimerTime
import app.content.TimerVisibility
import app.di.player.LessonItemContainerFragmentArgs
import app.di.player.LessonItemContainerViewModelImpl
import app.di.player.LessonNavigationAction
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LessonType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The lesson screen's shared view model loads lesson 1001 from the stand-in server and opens the
 * item container with it; the container then steps through the lesson's items one by one, with
 * the progress bar following, and ends at the result summary. The check button hands the current
 * exercise's id to the exercise screens, which evaluate it.
 */
@RunWith(RobolectricTestRunner::class)
class LessonLoadAndStepTest {
    /**
     * JUnit creates one instance per test method, so each test gets its own server, signed-in user
     * and settings file, all released in tearDown.
     */
    private val fixture = StandInLessonFixture()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Built on the Robolectric application context and shared by both view models through one
     * AudioPlayerImpl, so it is released only after the test.
     */
    private val exoPlayer = ExoPlayer.Builder(context).build()
    /**
     * Main dispatcher: collectors here run on the Robolectric main looper and only make progress
     * while fixture.await idles it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /** The timer is not part of this flow. */
    private object NoTimer : ContentStateHolder {
        override val progressFlow: Flow<TimerTime> = emptyFlow()
        override val reviewFlow: Flow<TimerTime> = emptyFlow()
        override val lessonFlow: Flow<TimerTime> = emptyFlow()
        // Reading any of these state properties throws, so a path in the shared view model that
        // touches them fails the test.
        override val errorState: StateFlow<TimerTime> get() = throw UnsupportedOperationException()
        override val sessionState: StateFlow<TimerProgress> get() = throw UnsupportedOperationException()
        override val userState: StateFlow<TimerAppearance> get() = throw UnsupportedOperationException()
        override val bannerState: StateFlow<TimerVisibility> get() = throw UnsupportedOperationException()
        override fun start() = Unit
        override fun pause() = emptyFlow<Unit>()
    }

    @After
    fun tearDown() {
        // Cancelled first so no collector is still running when the player is released and the
        // server shut down.
        scope.cancel()
        exoPlayer.release()
        fixture.close()
    }

    /**
     * Starts a collector that appends every emitted value to list in arrival order; it keeps
     * running until the scope is cancelled.
     */
    private fun <T> ActionFlow<T>.recordInto(list: MutableList<T>) = scope.launch { collect { list += it } }

    @Test
    fun loadsTheLessonAndStepsThroughItsItems() {
        val audioPlayer = AudioPlayerImpl(exoPlayer)
        val shared = LessonSharedViewModelImpl(
            StandInLessonFixture.Crashes, fixture.users, fixture.repository, audioPlayer,
            StandInLessonFixture.Settings, fixture.settings, "file:///correct.mp3", "file:///incorrect.mp3",
            NoTimer, StandInLessonFixture.NoAnalytics,
            AudioVolumeMonitor(context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        )
        val directions = mutableListOf<androidx.navigation.NavDirections>()
        // Subscribed before loadLesson so the navigation it triggers is recorded.
        scope.launch { shared.navigationActions.collect { directions += it } }

        shared.loadLesson(LessonArguments(lessonId = 1001, lessonType = LessonType.AUDIO_VIDEO_LESSON))
        fixture.await { directions.isNotEmpty() }

        // single() also fails the test if loading navigated more than once.
        assertEquals(R.id.action_global_lessonItemContainerFragment, directions.single().actionId)
        // Rebuilt from the bundle, so lesson is the parcelled copy; comparing its items with the
        // shown ones later relies on Step's Parcelable round trip and data-class equality.
        val lesson = LessonItemContainerFragmentArgs.fromBundle(directions.single().arguments).lesson
        assertEquals(1001L, lesson.id)
        assertEquals(LessonType.AUDIO_VIDEO_LESSON, shared.lessonType.value)
        assertEquals(false, shared.isLoading.value)

        // The item container steps through the items in order.
        val container = LessonItemContainerViewModelImpl(
            StandInLessonFixture.Crashes, fixture.users,
            AudioPlayerViewModelImpl(StandInLessonFixture.Crashes, fixture.users, audioPlayer),
            StandInLessonFixture.Settings
        )
        val actions = mutableListOf<LessonNavigationAction>()
        container.actions.recordInto(actions)
        container.showLesson(lesson)
        fixture.await { actions.any { it is LessonNavigationAction.NavigateToLessonItem } }
        // One clearExercise per item: with three items, showLesson shows the first, two calls show
        // the second and third, and the third call leads to the result summary.
        repeat(lesson.lessonItems.size) {
            val before = actions.size
            container.clearExercise()
            // Each call must add at least one action before the next call, so no step is merged
            // with the following one.
            fixture.await { actions.size > before }
        }
        fixture.await { LessonNavigationAction.NavigateToLessonResultSummary in actions }

        val shown = actions.filterIsInstance<LessonNavigationAction.NavigateToLessonItem>()
        assertEquals(lesson.lessonItems, shown.map { it.lessonItem })
        // Only the first shown item is flagged; four items give [true, false, false, false].
        assertEquals(listOf(true) + List(shown.size - 1) { false }, shown.map { it.isFirstItem })
        val progress = actions.filterIsInstance<LessonNavigationAction.SetLessonProgress>().map { it.lessonProgress }
        // Flash cards count once per expression, so the bar moves by more than one there.
        assertEquals(0, progress.first().currentProgress)
        // Strictly increasing, so every step moves the bar forward by at least one.
        assertTrue(progress.zipWithNext().all { (a, b) -> b.currentProgress > a.currentProgress })
        assertEquals(progress.last().maxProgress, progress.last().currentProgress)
        // The maximum equals the lesson's number of progress entries, and the last step reaches
        // it.
        assertEquals(lesson.lessonFlowProgressItemList.size, progress.last().maxProgress)

        // The check button: shown once the exercise has an answer, then its id goes out for evaluation.
        val exerciseId = lesson.lessonItems.filterIsInstance<StandInLessonFixture.Step>().first().exerciseId
        val evaluated = mutableListOf<Long>()
        // navigationEvents carries the exercise ids handed on for evaluation.
        scope.launch { shared.navigationEvents.collect { evaluated += it } }
        shared.setLessonId(exerciseId)
        shared.updateProgress(exerciseId, true)
        // Waiting for a subscriber as well as the enabled button means the id emitted by
        // onNextClicked has a collector to reach.
        fixture.await { shared.isSubmitEnabled.value && shared.navigationEvents.subscriptionCount.value > 0 }
        shared.onNextClicked()
        fixture.await { evaluated.isNotEmpty() }
        // Exactly one evaluation, carrying the answered exercise's id.
        assertEquals(listOf(exerciseId), evaluated)
    }
}
