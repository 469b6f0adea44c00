/*
 * Cancels the subscription through the view model's billing source and turns the result into a
 * navigation action. run() reads the poll token, then chains the nested handlers onto the returned
 * flow: the start handler sets the loading flag, the error handler configures error processing,
 * the finished handler clears loading, and the result handler emits NavigateToNextStep with the
 * CancelSubscriptionSuccess step. All of them share only the view model's loading flag and actions
 * flow.
 */
package com.belriria.student.feature.institutional_user.institutional_login

import app.base.BaseViewModelImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import billing.purchase.CancelSubscriptionResult

internal class CancelSubscriptionCoroutine(
    val viewModel: InstitutionalLoginViewModelImpl,
) {

    class CancelSubscriptionStartedCollector(
        private val viewModel: InstitutionalLoginViewModelImpl,
    ) {
        operator fun invoke() {
            viewModel.loading.value = true
        }
    }

    class CancelSubscriptionFinishedHandler(
        private val viewModel: InstitutionalLoginViewModelImpl,
    ) {
        operator fun invoke(
            result: FlowCollector<CancelSubscriptionResult>,
            exception: Throwable?,
        ) {
            // onCompletion calls this on normal completion, on failure and on cancellation alike,
            // so loading is cleared in every case; the collector and exception are not read.
            viewModel.loading.value = false
        }
    }

    class CancelSubscriptionErrorHandler(
        private val viewModel: InstitutionalLoginViewModelImpl,
    ) {
        operator fun invoke(builder: BaseViewModelImpl.ProcessErrorsBuilder<*>) {
            builder.setRetry("cancelSubscription", block = {
            })
        }
    }

    class CancelSubscriptionResultCollector(
        private val previousViewModel: InstitutionalLoginViewModelImpl,
    ) {
        suspend operator fun invoke(result: CancelSubscriptionResult) {
            // first() reads the current value of each flow, suspending until it has one. The
            // emitted step never depends on the result itself.
            previousViewModel.actions.emit(
                InstitutionalLoginAction.NavigateToNextStep(
                    step = InstitutionalLoginStep.CancelSubscriptionSuccess,
                    dktLoginRequirement = previousViewModel.dktLoginRequirement.first(),
                    isPro = previousViewModel.isPro.first(),
                )
            )
        }
    }

    /**
     * pollToken.first() is read once, before the flow is built. Because of collectLatest, a new
     * result cancels the still-running handling of the previous one.
     */
    suspend fun run() = with(viewModel) {
        billingSource
            .cancelSubscription(
                authToken = pollToken.first()
            )
            .onStart { CancelSubscriptionStartedCollector(viewModel)() }
            .processErrors { CancelSubscriptionErrorHandler(viewModel)(this) }
            .onCompletion { exception -> CancelSubscriptionFinishedHandler(viewModel)(this, exception) }
            .collectLatest { result ->
                CancelSubscriptionResultCollector(viewModel)(result)
            }
    }
}
