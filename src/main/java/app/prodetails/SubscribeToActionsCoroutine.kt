/*
 * A suspending extension that collects the screen model's actions and turns each one into a
 * navigation call on the fragment's NavController or on its activity.
 */
package app.prodetails

import androidx.navigation.fragment.findNavController
import app.navigation2.openSubscriptionsPage
import app.navigation2.startShop
import app.navigation.navigateSafely
import com.belriria.student.feature.dashboard.settings.pro_details.ProDetailsFragment
import kotlinx.coroutines.flow.collectLatest

public suspend fun ProDetailsFragment.subscribeToActionsCoroutine() {
    // collectLatest cancels any unfinished handling of an earlier action when a new one arrives.
    // The function returns only when the flow completes or the caller is cancelled.
    getScreenModel().actions.collectLatest {
        // The when covers every ProDetailsAction subclass, so adding a subclass requires a new
        // branch here.
        when (it) {
            ProDetailsAction.BackAction -> findNavController().navigateUp()
            ProDetailsAction.NavigateToShopAction -> requireActivity().startShop(launcher = null)
            is ProDetailsAction.NavigateToPlayStoreSubscriptionsAction -> requireActivity().openSubscriptionsPage(it.subscriptionId)
            is ProDetailsAction.NavigateToInfoAction -> findNavController().navigateSafely(
                    ProDetailsToInfoAction(
                        it.infoType
                    )
                )
        }
    }
}
