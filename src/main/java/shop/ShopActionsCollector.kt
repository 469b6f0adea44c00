/*
 * Turns each action emitted by the shop screen model into a navigation, scroll, back-handling or
 * activity call on the fragment. Actions are handled one at a time in arrival order, and
 * collection runs until the caller's coroutine is cancelled. Navigation to other destinations goes
 * through navigateSafely on the fragment's nav controller.
 */
package shop

import androidx.activity.addCallback
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.application.xeropan.R
import com.belriria.student.feature.billing.shop.ShopFragment
import app.navigation2.LessonNavigator
import app.overlay.interceptBackPress
import app.navigation.navigateSafely
import navigation.actions.FamilyProductInfoAction
import navigation.actions.PriceCommunicationAction

class ShopActionsCollector(private val fragment: ShopFragment) {

    suspend operator fun invoke() {
        val actions = fragment.getScreenModel().actions
        actions.collect {
            when (it) {
                is ShopAction.NavigateToPriceCommunication -> fragment.findNavController().navigateSafely(
                    PriceCommunicationAction(it.getProduct())
                )

                is ShopAction.NavigateToFamilyProductInfo -> fragment.findNavController().navigateSafely(
                    FamilyProductInfoAction(it.getProduct())
                )

                is ShopAction.NavigateToInfo -> {
                    fragment.findNavController().navigateSafely(
                        ActionShopFragmentToInfoFragment(it.getInfoType())
                    )
                }
                ShopAction.ScrollToTop -> {
                    fragment.getCurrentBinding().recyclerView.smoothScrollToPosition(
                        0
                    )
                }

                is ShopAction.NavigateToWebView -> {
                    // The web view opens from the host activity with the action's URL and a null
                    // third argument.
                    LessonNavigator.openWebView(fragment.requireActivity(), it.getUrl(), null)
                }

                ShopAction.NavigateToWelcomePro -> fragment.findNavController().navigateSafely(
                    ActionOnlyNavDirections(R.id.action_global_branoLorFragment)
                )

                ShopAction.NavigateToStoreError -> {
                    fragment.findNavController().navigateSafely(
                        ActionOnlyNavDirections(R.id.action_global_storeErrorFragment)
                    )
                }
                ShopAction.DisableBackNavigation -> {
                    // Back handling here is left to the activity's interceptBackPress extension.
                    fragment.requireActivity().interceptBackPress()
                }
                // popBackStack returns false and changes nothing when there is no entry to pop.
                ShopAction.NavigateBack -> {
                    fragment.findNavController().popBackStack()
                }
                ShopAction.EnableBackNavigation -> {
                    // Adds an enabled callback to the activity's back dispatcher that pops the
                    // back stack and then scrolls the list to the top. Because addCallback is
                    // given no lifecycle owner, the callback stays registered, and each
                    // EnableBackNavigation action adds another one.
                    fragment.requireActivity().onBackPressedDispatcher.addCallback {
                        fragment.findNavController().popBackStack()
                        // The scroll runs after the pop, on the binding the fragment holds at that
                        // moment.
                        fragment.getCurrentBinding().recyclerView.smoothScrollToPosition(
                            0
                        )
                    }

                }
                // This finishes the whole host activity, not only the shop destination.
                ShopAction.Close -> {
                    val requireActivity = fragment.requireActivity()
                    requireActivity.finish()
                }
            }
        }
    }
}
