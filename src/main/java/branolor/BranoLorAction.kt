/*
 * One-off commands the screen model emits and ActionCollector carries out; being sealed,
 * ActionCollector's when can cover every case without an else branch.
 */
package branolor

import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType

sealed class BranoLorAction {
    data object CheckPushNotificationPermission: BranoLorAction()
    data object RequestPushNotificationPermission: BranoLorAction()
    data class NavigateToEnablePushNotifications(val isForTrialSubscription: Boolean): BranoLorAction()
    data class NavigateToThirdPartyLogin(val type: ThirdPartyLoginType.BranoLorType): BranoLorAction()
    data object Close: BranoLorAction()
    data object DisableBackNavigation: BranoLorAction()
}
