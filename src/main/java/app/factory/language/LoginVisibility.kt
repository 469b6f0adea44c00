/*
 * Login button states for the welcome screen. HideAllLogin is compared by value, including its
 * UserType.
 */
package app.factory.language

sealed class LoginVisibility {
    data object ShowAllLogin : LoginVisibility()
    data object HideDktLogin : LoginVisibility()
    data class HideAllLogin(val type: UserType) : LoginVisibility()
}
