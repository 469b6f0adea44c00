/*
 * Loads products for the purchase in the view model's scope. It shows loading while the flow runs,
 * and for each emitted item it caches the user, records a trial and navigates to the pro welcome
 * screen.
 */
package shop

import analytics2.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import billing.purchase.PurchaseDetails
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class VerifyProductLauncher(
    private val viewModel: ShopViewModelImpl,
    private val purchaseDetails: PurchaseDetails
) {
    fun startVerification() {
        viewModel.viewModelScope.launch {
            viewModel.processErrors(viewModel.productRepository.observeProductsForFilter(purchaseDetails)) {
                // When an error is reported, this sets a "verifyProduct" retry that runs the whole
                // verification again.
                setRetry("verifyProduct") { startVerification() }
            }.onStart {
                viewModel.loadingState.value = true
            }.catch {
                // A failed flow clears loading here, so the spinner is not left on.
                viewModel.loadingState.value = false
            }.collect {
                viewModel.userRepository.cacheAndReturnUser(it)
                if(it.hasTrialPeriod) {
                    viewModel.analytics.track(AnalyticsEvent.TrialStarted)
                    viewModel.appSettingsRepository.setAnalyticsProperties {
                        // This inner it is the current analytics properties, not the collected
                        // item.
                        it.copy(isPayingUser = true)
                    }
                }
                viewModel.loadingState.value = false
                viewModel.actions.send(ShopAction.NavigateToWelcomePro)
            }
        }
    }
}
