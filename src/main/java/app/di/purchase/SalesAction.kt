/*
 * Closed set of one-shot actions the sales screen model emits; subscribeToActions turns each into
 * a finish, a URL open or a navigation.
 */
package app.di.purchase

import com.belriria.student.feature.billing.info.InfoType

sealed class SalesAction {
    data class NavigateToWebView(val url: String) : SalesAction()
    data object NavigateToShop : SalesAction()
    data object NavigateToTrialExplainer : SalesAction()
    data object Close : SalesAction()
    data class NavigateToInfo(val infoType: InfoType) : SalesAction()
}
