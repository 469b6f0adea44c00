/*
 * Actions the UI mode view model emits; Close is the only case.
 */
package app.settings.uimode

sealed class UiModeAction {
    data object Close: UiModeAction()
}
