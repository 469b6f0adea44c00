/*
 * Rebuilds the bottom navigation menu whenever the view model's classroom flag changes, choosing
 * the menu with or without a classroom tab. After inflating, it binds the bar to the activity's
 * nav controller again, reconfigures the menu view, and reports the resulting mode back to the
 * view model.
 */
package app.dashboard.viewmodel

import androidx.navigation.ui.setupWithNavController
import bottomnav.MenuViews
import app.dashboard.BottomNavigationViewState
import com.application.xeropan.R
import com.google.android.material.navigation.NavigationBarMenuView
import com.belriria.student.feature.dashboard.DashboardActivity
import kotlinx.coroutines.flow.collectLatest

class ClassroomTabSubscription(private val activity: DashboardActivity) {
    suspend fun subscribe() {
        activity.viewModel.selectClassroomTab.collectLatest { showClassroom ->
            val menuResId = if (showClassroom) R.menu.menu_bottom_nav_with_classroom else R.menu.menu_bottom_nav
            activity.binding.bottomNav.menu.clear()
            activity.binding.bottomNav.inflateMenu(menuResId)
            activity.binding.bottomNav.setupWithNavController(activity.navController)
            // The cast assumes the bar's first child is its NavigationBarMenuView, and it throws
            // ClassCastException if it is not.
            val menuView = activity.binding.bottomNav.getChildAt(0)
            MenuViews.configure(menuView as NavigationBarMenuView)
            val classroomMode = if (showClassroom) BottomNavigationViewState.WITH_CLASSROOM else BottomNavigationViewState.WITHOUT_CLASSROOM
            activity.viewModel.setClassroomMode(classroomMode)
        }
    }
}
