/*
 * Turns each one-off action from the screen model into a UI effect on the fragment. A lesson or
 * the shop opens through LessonNavigator, the level chooser opens through the fragment's nav
 * controller, and the two animation actions swap the list's item animator. It runs on whatever
 * coroutine collects the actions flow. requireActivity throws if the fragment is detached when a
 * navigation action arrives.
 */
package app.practice.lessons

import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserMode
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment
import app.navigation.navigateSafely
import practice.ActionPracticeToLevelChooser
import app.navigation2.LessonNavigator
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.flow.FlowCollector

class PracticeActionCollector(
    private val fragment: PracticeLessonsFragment
) : FlowCollector<PracticeLessonsAction> {
    override suspend fun emit(value: PracticeLessonsAction) {
        when (value) {
            is PracticeLessonsAction.NavigateToLesson -> {
                LessonNavigator.openLesson(fragment.requireActivity(), value.lessonArguments)
            }

            is PracticeLessonsAction.DisableItemAnimations -> {
                // A null animator turns animations off, so list changes apply with no add, move or
                // remove animation.
                fragment.binding.contentList.itemAnimator = null
            }

            is PracticeLessonsAction.EnableItemAnimations -> {
                // A fresh animator is installed on each enable, so no animator state carries over
                // from earlier.
                fragment.binding.contentList.itemAnimator = RemovedItemAnimator()
            }

            is PracticeLessonsAction.NavigateToLevelChooser -> {
                val mode = LevelChooserMode.SelectLevel(value.actualLevelNameDetails)
                val direction = ActionPracticeToLevelChooser(mode)
                NavHostFragment.findNavController(fragment).navigateSafely(direction)
            }

            is PracticeLessonsAction.NavigateToSales -> {
                LessonNavigator.openShop(
                    fragment.requireActivity(),
                    ShopActivityStartDestination.Sales(value.salesMode)
                )
            }
        }
    }
}
