/*
 * Defines the closed set of one-off actions for the institutional user flow.
 */
package app.auth

sealed class InstitutionalUserAction {
    data object RestartApplication : InstitutionalUserAction()
    data object ContinueB2cToDktLoginFlow : InstitutionalUserAction()
}
