package app.dashboard.viewmodel

/**
 * One-shot navigation commands sent from the view model to the dashboard screen.
 */
sealed class DashboardAction {
    data object NavigateToLearnTab : DashboardAction()
    data object NavigateToClassroomTab : DashboardAction()
    /** Switch to Learn tab only when classroom tab is currently selected. */
    data object NavigateToLearnTabIfClassroomTabIsSelected : DashboardAction()
    data object NavigateToDebugUi : DashboardAction()
}
