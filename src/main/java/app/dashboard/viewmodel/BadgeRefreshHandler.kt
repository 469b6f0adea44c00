/*
 * Responds to any error by refreshing the dashboard; the error itself is ignored.
 */
package app.dashboard.viewmodel

class BadgeRefreshHandler(private val viewModel: DashboardViewModelImpl) {
    suspend fun handle(error: Throwable) {
        viewModel.refreshDashboard()
    }
}
