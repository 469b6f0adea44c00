/*
 * Closed set of outcomes the in-app message screen can ask for; only the web view case carries
 * data, its URL.
 */
package app.di.notifications

sealed class InAppMessageAction {
    data object Close: InAppMessageAction()
    data object NavigateToShop : InAppMessageAction()
    data object NavigateToPlayStorePage : InAppMessageAction()
    data object NavigateToPlayStoreSubscriptions : InAppMessageAction()
    data class NavigateToWebView(
        val url: String,
    ) : InAppMessageAction()
}
