/*
 * Closed set of commands for the settings screen. Every variant is a singleton except the
 * institutional-login request, which carries the user's isPro flag.
 */
package consent

sealed class SettingsViewAction {

    data object Close : SettingsViewAction()

    data object LoginWithFacebook : SettingsViewAction()

    data object LoginWithGoogle : SettingsViewAction()

    data object RestartApplication : SettingsViewAction()

    data class NavigateToDktLogin(val isPro: Boolean) : SettingsViewAction()
}
