/*
 * Turns the classroom view model's actions into activity work: subscribeToActions collects the
 * action flow and, for each action, reopens the dashboard and finishes, shows the classroom menu,
 * or routes to the shop through LessonNavigator.
 */
package classroom.parent

import android.content.Intent
import app.dashboard.viewmodel.DashboardActivityArgs
import app.navigation2.LessonNavigator
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.classroom.menu.ClassroomMenuFragment
import com.belriria.student.feature.classroom.parent.ClassroomActivity

class ClassroomActionsCollector(
    private val activity: ClassroomActivity,
) {
    /**
     * collect suspends until the flow ends or the calling coroutine is cancelled, so this call
     * only returns once collection stops.
     */
    suspend fun subscribeToActions() {
        activity.viewModel.actions.collect{
            when {
                it == ClassroomAction.NavigateBack -> {
                    // The class was left: the dashboard (which finished as the class opened) opens again.
                    activity.startActivity(Intent(activity, DashboardActivity::class.java).putExtras(DashboardActivityArgs(null).toBundle()))
                    activity.finish()
                }
                it == ClassroomAction.ShowMenu -> {
                    // Only one menu at a time: skip if the top fragment is already the menu
                    if (activity.supportFragmentManager.fragments.isEmpty() || activity.supportFragmentManager.fragments.last() !is ClassroomMenuFragment) {
                        ClassroomMenuFragment()
                            .apply { show(this@ClassroomActionsCollector.activity.supportFragmentManager, null) }
                    }
                }
                it == ClassroomAction.NavigateToShop -> {
                    LessonNavigator.navigate(activity, ShopActivityStartDestination.Shop)
                }
            }
        }
    }
}
