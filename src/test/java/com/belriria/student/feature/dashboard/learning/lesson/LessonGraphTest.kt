/*
 * Loads the lesson and exercise navigation graphs into a NavHostController and walks their actions
 * without creating any fragment. Two navigators registered under the names "fragment" and "dialog"
 * stand in for the real ones. Graph destinations of those kinds therefore become plain
 * NavDestinations, and navigating only changes the controller's back stack. Both navigators must
 * be registered before setGraph, which resolves every destination to its navigator.
 */
package com.belriria.student.feature.dashboard.learning.lesson

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.application.xeropan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Keeps destinations on the back stack without creating fragments. */
@Navigator.Name("fragment")
class RecordingFragmentNavigator : Navigator<NavDestination>() {
    /**
     * Inherits Navigator's default navigate, so the controller still records each entry on the
     * back stack.
     */
    override fun createDestination() = NavDestination(this)
}

/**
 * The name must match the graph's dialog element. Without a navigator for it, setGraph cannot
 * resolve those destinations.
 */
@Navigator.Name("dialog")
class RecordingDialogNavigator : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)
}

@RunWith(RobolectricTestRunner::class)
class LessonGraphTest {

    private fun controller(graphId: Int) = NavHostController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(RecordingFragmentNavigator())
        navigatorProvider.addNavigator(RecordingDialogNavigator())
        // setGraph also navigates to the graph's start destination, which the tests then check.
        setGraph(graphId)
    }

    // The options the item stepping uses: each item replaces everything up to nav_exercises.
    private val itemOptions = NavOptions.Builder().setPopUpTo(R.id.nav_exercises, true).build()

    @Test
    fun lessonStartsLoadingAndHoldsTheExerciseGraph() {
        val lesson = controller(R.navigation.nav_lesson)
        assertEquals(R.id.lessonLoadingFragment, lesson.currentDestination?.id)

        // nav_exercises is a nested graph, hence the cast and the check that its parent is
        // nav_lesson.
        val exercises = lesson.graph.findNode(R.id.nav_exercises) as NavGraph
        assertEquals(R.id.nav_lesson, exercises.parent?.id)
        assertTrue(exercises.findNode(R.id.fillTheGapFragment) != null)

        // The lesson screens the activity navigates to by id and the menu's actions.
        lesson.navigate(R.id.action_global_lessonMenuFragment)
        lesson.navigate(R.id.action_lessonMenuFragment_to_conversationSpeedFragment)
        assertEquals(R.id.conversationSpeedFragment, lesson.currentDestination?.id)
        lesson.navigate(R.id.action_global_lessonTranscriptFragment)
        assertEquals(R.id.lessonTranscriptFragment, lesson.currentDestination?.id)
        // Navigates by destination id rather than by action, which the controller allows for
        // destinations in the graph.
        lesson.navigate(R.id.lessonResultSummaryFragment)
        lesson.navigate(R.id.userProgressSummaryFragment)
        assertEquals(R.id.userProgressSummaryFragment, lesson.currentDestination?.id)
    }

    @Test
    fun steppingThroughItemsKeepsOnlyTheCurrentOne() {
        val items = controller(R.navigation.nav_exercises)
        assertEquals(R.id.exerciseLoadingFragment, items.currentDestination?.id)

        // Each step pops up to and including nav_exercises, the graph's root. Only the newly
        // navigated destination stays on the stack.
        items.navigate(R.id.action_global_lessonContentFragment, null, itemOptions)
        items.navigate(R.id.action_global_fillTheGapFragment, null, itemOptions)
        items.navigate(R.id.action_global_quizFragment, null, itemOptions)

        assertEquals(R.id.quizFragment, items.currentDestination?.id)
        // Nothing earlier is left to go back to.
        assertFalse(items.popBackStack())
    }
}
