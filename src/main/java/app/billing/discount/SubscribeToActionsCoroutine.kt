/*
 * Connects the view model's actions to the fragment's activity. Close finishes the activity, and
 * DisableBackNavigation intercepts back presses. run suspends while it collects the actions.
 */
package app.billing.discount

import app.overlay.interceptBackPress
import com.belriria.student.feature.billing.discount_success.DiscountSuccessFragment
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToActionsCoroutine(private val fragment: DiscountSuccessFragment) {
    suspend fun run() = fragment.viewModel.actions.collect(SubscribeFragmentCollector(fragment))
    class SubscribeFragmentCollector(private val fragment: DiscountSuccessFragment) : FlowCollector<DiscountSuccessAction> {
        override suspend fun emit(value: DiscountSuccessAction) {
            when (value) {
                DiscountSuccessAction.Close -> {
                    // requireActivity throws if the fragment is not attached, so run must only be
                    // collected while the fragment is attached.
                    fragment.requireActivity().finish()
                }

                DiscountSuccessAction.DisableBackNavigation -> {
                    fragment.requireActivity().interceptBackPress()
                }
            }
        }
    }
}
