/*
 * Turns each BranoLorAction from the screen model into work on BranoLorFragment: permission checks
 * and requests, navigation through NavDirections objects, finishing the activity or intercepting
 * back presses. Permission results go back to the screen model through handlePushPermissionResult,
 * whose flag tells a silent check from an explicit request.
 */
package branolor

import android.os.Build
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafely
import app.overlay.interceptBackPress
import com.belriria.student.feature.billing.pro_welcome.BranoLorFragment
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ActionCollector(private val fragment: BranoLorFragment): FlowCollector<BranoLorAction> {
    override suspend fun emit(value: BranoLorAction) {
        // with(fragment) lets each branch call fragment members such as requireActivity and
        // getScreenModel directly; requireActivity throws if an action arrives while the fragment
        // is detached.
        with(fragment) {
            when (value) {
                is BranoLorAction.CheckPushNotificationPermission -> {
                    // POST_NOTIFICATIONS exists only from API 33, so on older versions this action
                    // does nothing and no result reaches the screen model.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val result = thirdPartyLoginHelper.checkNotificationPermission(requireActivity())
                        // Passing true marks this result as coming from a check, not a request.
                        getScreenModel().handlePushPermissionResult(result, true)
                    }
                }
                is BranoLorAction.RequestPushNotificationPermission -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The request suspends until the user answers, so it runs in its own
                        // lifecycle-bound coroutine; emit returns at once and the request is
                        // cancelled if the fragment is destroyed.
                        lifecycleScope.launch {
                            requestPushPermissionCoroutine(this)
                        }
                    }
                }
                is BranoLorAction.NavigateToEnablePushNotifications -> {
                    navigateSafely(
                        findNavController(),
                        BranoLorToChoiceNavAction(ChoiceType.EnablePushNotifications(value.isForTrialSubscription))
                    )
                }
                // Close finishes the whole host activity, not just this fragment.
                BranoLorAction.Close -> {
                    requireActivity().finish()
                }

                is BranoLorAction.NavigateToThirdPartyLogin -> {
                    navigateSafely(
                        findNavController(),
                        BranoLorToThirdPartyLoginNavAction(
                            ThirdPartyLoginType.BranoLor(
                                value.type
                            )
                        )
                    )
                }
                BranoLorAction.DisableBackNavigation -> {
                    requireActivity().interceptBackPress()
                }
            }
        }
    }
}
