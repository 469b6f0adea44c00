/*
 * A closed set of one-off commands from the screen model to the fragment. PracticeActionCollector
 * handles every subclass in an exhaustive when, so a new subclass must be handled there.
 */
package app.practice.lessons

import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.user.LevelNameDetails

sealed class PracticeLessonsAction {
    data class NavigateToLesson(
        val lessonArguments: LessonArguments
    ) : PracticeLessonsAction()
    /**
     * Stateless toggles for the list's item animator.
     */
    data object EnableItemAnimations : PracticeLessonsAction()
    data object DisableItemAnimations : PracticeLessonsAction()
    data class NavigateToLevelChooser(
        val actualLevelNameDetails: LevelNameDetails
    ) : PracticeLessonsAction()

    data class NavigateToSales(val salesMode: SalesMode) : PracticeLessonsAction()
}
