/*
 * Sealed action type with one case, so the when over it stays exhaustive.
 */
package app.updateversion

sealed class UpdateVersionAction {
    data object NavigateToPlayStorePage : UpdateVersionAction()
}
