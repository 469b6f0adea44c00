/*
 * Closed set of login actions that the welcome view model emits. subscribeToActions matches on
 * every case of this set.
 */
package app.factory.language

sealed class LoginOption {
    data object LoginWithDkt : LoginOption()
    data object LoginWithTrial : LoginOption()
    data object ContinueWithPublicAdministrationUser : LoginOption()
    data object ContinueWithDktUser : LoginOption()
    data object NavigateToPromotionCode : LoginOption()
    data object NavigateToThirdPartyLogin : LoginOption()
}
