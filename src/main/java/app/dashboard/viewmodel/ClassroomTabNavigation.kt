/*
 * Sends a classroom-tab navigation action to the view model's action channel after a 200 ms pause.
 */
package app.dashboard.viewmodel

import kotlinx.coroutines.delay

class ClassroomTabNavigation(private val viewModel: DashboardViewModelImpl) {
    suspend fun navigate() {
        delay(200)
        viewModel.actions.send(DashboardAction.NavigateToClassroomTab)
    }
}
