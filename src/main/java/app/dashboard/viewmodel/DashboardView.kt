package app.dashboard.viewmodel

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import classroom.ClassroomMode
import com.belriria.student.feature.onboarding.StartupAction
import kotlinx.coroutines.flow.StateFlow

/**
 * State and commands for the dashboard screen; navigation arrives separately as DashboardAction
 * events.
 */
interface DashboardView : ErrorAwareViewModel, ActionViewModel<DashboardAction> {
    val badgeCount: StateFlow<Int>
    val selectClassroomTab: StateFlow<Boolean>
    val startupAction: StateFlow<StartupAction>

    fun refreshDashboard()
    fun setClassroomMode(classroomMode: ClassroomMode)
    /**
     * Accepts null, so callers may pass a missing startup action straight through.
     */
    fun handleStartupAction(startupAction: StartupAction?)
}
