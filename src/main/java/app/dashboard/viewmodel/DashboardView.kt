/*
 * Defines the dashboard view model's contract: state flows for the badge count, for whether the
 * classroom tab is shown and for the startup action, together with a stream of action events and
 * commands that refresh or update the dashboard.
 */
package app.dashboard.viewmodel

import app.action.ActionFlow
import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import app.dashboard.BottomNavigationViewState
import com.belriria.student.feature.onboarding.StartupAction
import kotlinx.coroutines.flow.StateFlow

interface DashboardView : ErrorAwareViewModel, ActionViewModel<DashboardAction> {
    val badgeCount: StateFlow<Int>
    val selectClassroomTab: StateFlow<Boolean>
    val startupAction: StateFlow<StartupAction?>

    fun getActionEvents(): ActionFlow<DashboardAction>
    fun refreshDashboard()
    fun setClassroomMode(classroomMode: BottomNavigationViewState)
    fun handleStartupAction(startupAction: StartupAction?)
}
