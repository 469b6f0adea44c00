/*
 * Fetches the user through the view model's repository and collects the resulting flow. Error
 * processing registers RefreshUserErrorHandler under the key refreshUser, and that handler starts
 * this same fetch again.
 */
package app.dashboard.viewmodel

import app.base.BaseViewModelImpl.ProcessErrorsBuilder
import kotlinx.coroutines.flow.collect

class RefreshUserCoroutine(private val viewModel: DashboardViewModelImpl) {
    class RefreshUserErrorBlock(private val viewModel: DashboardViewModelImpl) :
        (ProcessErrorsBuilder<*>) -> Unit {
        override fun invoke(builder: ProcessErrorsBuilder<*>) {
            builder.setRetry(
                "refreshUser",
                RefreshUserErrorHandler(viewModel)
            )
        }
    }

    suspend fun run() {
        with(viewModel) {
            // with makes the view model the receiver, and collect() keeps run suspended until the
            // flow completes.
            userRepository.fetchUser().processErrors { RefreshUserErrorBlock(viewModel).invoke(this) }
        }.collect()
    }
}
