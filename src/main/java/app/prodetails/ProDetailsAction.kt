/*
 * Defines the closed set of actions the pro details screen can emit. Each action overrides
 * toString with a short name plus any payload, for example
 * "NavigateToPlayStoreSubscriptions(subscriptionId=x)".
 */
package app.prodetails

import com.belriria.student.feature.billing.info.InfoType

sealed class ProDetailsAction {
    data object NavigateToShopAction : ProDetailsAction() {
        override fun toString(): String = "NavigateToShop"
    }
    data object BackAction : ProDetailsAction() {
        override fun toString(): String = "Back"
    }
    /**
     * The collector passes subscriptionId to openSubscriptionsPage.
     */
    data class NavigateToPlayStoreSubscriptionsAction(val subscriptionId: String) : ProDetailsAction() {
        override fun toString(): String = "NavigateToPlayStoreSubscriptions(subscriptionId=${subscriptionId})"
    }
    data class NavigateToInfoAction(val infoType: InfoType) : ProDetailsAction() {
        override fun toString(): String = "NavigateToInfo(infoType=${infoType})"
    }
}
