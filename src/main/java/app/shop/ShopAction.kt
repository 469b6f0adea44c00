/*
 * Closed set of five shop actions handled by ShopActionsCollector; only NavigateToDktLogin carries
 * data, an isPro flag.
 */
package app.shop

sealed class ShopAction {
    data object LoginWithGoogle : ShopAction()
    data object LoginWithFacebook : ShopAction()
    data object RestartApplication : ShopAction()
    data class NavigateToDktLogin(val isPro: Boolean) : ShopAction()
    data object Close : ShopAction()
}
