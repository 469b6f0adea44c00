/*
 * Collects the screen model's actions for as long as the calling coroutine lives and performs each
 * one on the fragment: finishing the activity, opening a URL, or navigating along one of three
 * sales actions.
 */
package app.di.purchase

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.navigation2.LessonNavigator
import app.navigation.navigateSafely
import com.application.xeropan.R
import com.belriria.student.feature.billing.sales.SalesFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun SalesFragment.subscribeToActions() {
    getScreenModel().actions
        .collectLatest {
            when (it) {
                SalesAction.Close -> {
                    requireActivity().finish()
                }

                is SalesAction.NavigateToWebView -> {
                    LessonNavigator.openUrl(requireActivity(), it.url, null)
                }

                SalesAction.NavigateToTrialExplainer -> {
                    findNavController().navigateSafely(
                        ActionOnlyNavDirections(R.id.action_salesFragment_to_trialExplainerFragment)
                    )
                }

                SalesAction.NavigateToShop -> {
                    // The shop is reached from here with its back button turned on, overriding the
                    // action's false default.
                    findNavController().navigateSafely(
                        ActionSalesFragmentToShopFragment(
                            isBackButtonEnabled = true
                        )
                    )
                }

                is SalesAction.NavigateToInfo -> {
                    findNavController().navigateSafely(
                        ActionSalesFragmentToInfoFragment(it.infoType)
                    )
                }
            }
        }
}
