package app.prodetails

import androidx.navigation.fragment.findNavController
import app.activity.navigateToLessons
import app.activity.navigateToPlayStoreSubscriptions
import app.navigation.navigateSafely
import com.belriria.student.feature.dashboard.settings.pro_details.ProDetailsFragment
import kotlinx.coroutines.flow.collectLatest

public suspend fun ProDetailsFragment.subscribeToActionsCoroutine() {
    // collectLatest cancels handling of an older action when a newer one arrives.
    getScreenModel().actions.collectLatest {
        when (it) {
            // Back pops this screen from the nav graph instead of finishing the activity.
            ProDetailsAction.BackAction -> findNavController().navigateUp()
            ProDetailsAction.NavigateToShopAction -> requireActivity().navigateToLessons()
            is ProDetailsAction.NavigateToPlayStoreSubscriptionsAction -> requireActivity().navigateToPlayStoreSubscriptions(it.subscriptionId)
            is ProDetailsAction.NavigateToInfoAction -> findNavController().navigateSafely(
                    ProDetailsToInfoAction(
                        it.infoType
                    )
                )
        }
    }
}
