/*
 * Retries a user fetch on any error by launching a new RefreshUserCoroutine in the view model's
 * scope, without waiting for it.
 */
package app.dashboard.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RefreshUserErrorHandler(private val viewModel: DashboardViewModelImpl) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            RefreshUserCoroutine(viewModel).run()
        }
    }
}
