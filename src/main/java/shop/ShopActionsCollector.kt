package shop

import androidx.activity.addCallback
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.application.xeropan.R
import com.belriria.student.feature.billing.shop.ShopFragment
import links.openLink
import app.navigation.navigateSafely
import navigation.actions.FamilyProductInfoAction
import navigation.actions.BrabeDexAction
import store.openStore

class ShopActionsCollector(private val fragment: ShopFragment) {

    /**
     * Collects the screen model's action channel for as long as the calling coroutine lives; each
     * action is handled on the collecting coroutine in arrival order.
     */
    suspend operator fun invoke() {
        val actions = fragment.getScreenModel().getActionChannel()
        actions.collect {
            when (it) {
                is ShopAction.BrabeDex -> fragment.findNavController().navigateSafely(
                    BrabeDexAction(it.product)
                )

                is ShopAction.RequestMicrophonePermission -> fragment.findNavController().navigateSafely(
                    FamilyProductInfoAction(it.product)
                )

                is ShopAction.SetLessonProgress -> {
                    fragment.findNavController().navigateSafely(
                        ActionShopFragmentToInfoFragment(it.infoType)
                    )
                }
                is ShopAction.ShowHelp -> {
                    fragment.getCurrentBinding().scrollView.y0(
                        0
                    )
                }

                is ShopAction.OpenLink -> {
                    openLink(fragment.requireActivity(), it.url, null)
                }

                // Matched by identity rather than type, so this action is a singleton object.
                ShopAction.ShowMissingGoogleMicrophonePermissionChoice -> fragment.findNavController().navigateSafely(
                    ActionOnlyNavDirections(R.id.action_global_branoLorFragment)
                )

                is ShopAction.ShowMicrophonePermissionDialog -> {
                    fragment.findNavController().navigateSafely(
                        ActionOnlyNavDirections(R.id.action_global_storeErrorFragment)
                    )
                }
                is ShopAction.OpenStore -> {
                    openStore(fragment.requireActivity())
                }
                ShopAction.HideTranslation -> {
                    fragment.findNavController().popBackStack()
                }
                is ShopAction.HideKeyboard -> {
                    // Registers a new back callback on every HideKeyboard action; repeated actions
                    // stack callbacks on the dispatcher, and the newest one handles back first.
                    fragment.requireActivity().onBackPressedDispatcher.addCallback {
                        fragment.findNavController().popBackStack()
                        // Scrolls the shop back to the top after popping, so the view is reset if
                        // the fragment is shown again.
                        fragment.getCurrentBinding().scrollView.y0(
                            0
                        )
                    }

                }
                is ShopAction.Close -> {
                    // Finishes the whole hosting activity, not just this fragment.
                    val requireActivity = fragment.requireActivity()
                    requireActivity.finish()
                }
            }
        }
    }
}
