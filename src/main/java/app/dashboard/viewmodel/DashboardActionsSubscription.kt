/*
 * Carries out the view model's one-shot dashboard actions on the activity: switching tabs on the
 * bottom navigation bar and opening the debug screen. Actions are collected with collect, not
 * collectLatest, so each action finishes before the next one is handled.
 */
package app.dashboard.viewmodel

import android.content.Intent
import bottomnav.MenuViews
import com.application.xeropan.R
import com.google.android.material.navigation.NavigationBarMenuView
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.debug.DebugActivity

class DashboardActionsSubscription(private val activity: DashboardActivity) {
    suspend fun subscribe() {
        activity.viewModel.getActionEvents().collect { action ->
            when (action) {
                is DashboardAction.NavigateToLearnTab -> {
                    activity.binding.bottomNav.selectedItemId = R.id.nav_learn
                    val menuView = activity.binding.bottomNav.getChildAt(0)
                    // The menu view is reconfigured after switching to Learn, and the cast
                    // requires the bar's first child to be a NavigationBarMenuView.
                    MenuViews.configure(menuView as NavigationBarMenuView)
                }
                is DashboardAction.NavigateToClassroomTab -> {
                    // Because the item is selected only when it exists, this action does nothing
                    // while the menu without a classroom tab is shown.
                    if (activity.binding.bottomNav.menu.findItem(R.id.nav_classroom) != null) {
                        activity.binding.bottomNav.selectedItemId = R.id.nav_classroom
                    }
                }
                is DashboardAction.NavigateToLearnTabIfClassroomTabIsSelected -> {
                    val currentDestination = activity.navController.currentDestination
                    // The check uses the current nav destination, not the selected menu item, so
                    // Learn is chosen only while the classroom class list fragment is showing.
                    if (currentDestination != null && currentDestination.id == R.id.classroomClassListFragment) {
                        activity.binding.bottomNav.selectedItemId = R.id.nav_learn
                    }
                }
                is DashboardAction.NavigateToDebugUi -> {
                    activity.startActivity(Intent(activity, DebugActivity::class.java))
                }
            }
        }
    }
}
