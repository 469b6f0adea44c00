package app.di.notifications

import androidx.navigation.fragment.findNavController
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.in_app_message.InAppMessageFragment
import kotlinx.coroutines.flow.collectLatest
import navigation.openPlayStorePage
import navigation.openShop
import navigation.openSubscriptionsStorePage
import navigation.openWebPage

/**
 * Performs each action from the view model, then always leaves the screen.
 */
private suspend fun InAppMessageFragment.subscribeToActions() {
    // collectLatest cancels handling of an earlier action if a newer one arrives first.
    viewModel.actionsStream.collectLatest { action ->
        when (action) {
            InAppMessageAction.NavigateToPlayStorePage -> requireActivity().openPlayStorePage()
            InAppMessageAction.NavigateToShop -> {
                requireActivity().openShop(
                    startDestination = ShopActivityStartDestination.Shop,
                    mode = ShopActivityMode.DASHBOARD
                )
            }

            InAppMessageAction.NavigateToPlayStoreSubscriptions -> requireActivity().openSubscriptionsStorePage(null)

            is InAppMessageAction.NavigateToWebView -> requireActivity().openWebPage(action.url, null)
            // Close needs no navigation beyond the navigateUp below.
            InAppMessageAction.Close -> Unit
        }
        // Runs for every action, so the message screen is popped after any button.
        findNavController().navigateUp()
    }
}
