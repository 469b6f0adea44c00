/*
 * Collects the view model's actions for the in-app message fragment. It starts the shop, the Play
 * Store page, the subscriptions page or a web view as the action asks, then leaves the screen. It
 * must run in a coroutine, and every action ends in navigateUp.
 */
package app.di.notifications

import androidx.navigation.fragment.findNavController
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.in_app_message.InAppMessageFragment
import kotlinx.coroutines.flow.collectLatest
import app.navigation2.openPlayStore
import app.navigation2.startShop
import app.navigation2.openSubscriptionsPage
import app.navigation2.openWebView

suspend fun InAppMessageFragment.subscribeToActions() {
    viewModel.actions.collectLatest { action ->
        when (action) {
            InAppMessageAction.NavigateToPlayStorePage -> requireActivity().openPlayStore()
            InAppMessageAction.NavigateToShop -> {
                requireActivity().startShop(
                    startDestination = ShopActivityStartDestination.Shop,
                    mode = ShopActivityMode.DASHBOARD, launcher = null
                )
            }

            InAppMessageAction.NavigateToPlayStoreSubscriptions -> requireActivity().openSubscriptionsPage(null)

            is InAppMessageAction.NavigateToWebView -> requireActivity().openWebView(action.url, null)
            // Close does nothing extra; the navigateUp below is what dismisses the screen.
            InAppMessageAction.Close -> Unit
        }
        findNavController().navigateUp()
    }
}
