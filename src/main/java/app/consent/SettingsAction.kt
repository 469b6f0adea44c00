/*
 * Actions the consent view model emits for the screen to perform.
 */
package app.consent

sealed class SettingsAction {
    data object Close : SettingsAction()
}
