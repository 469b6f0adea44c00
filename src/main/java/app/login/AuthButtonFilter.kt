package app.login

import app.model.AuthButtonStyle

class AuthButtonFilter(
    private val isDktAllowed: Boolean
) : (AuthButtonItem) -> Boolean {

    // True for the DKT button when it must not be shown
    override fun invoke(authButtonItem: AuthButtonItem) =
        authButtonItem.style == AuthButtonStyle.DKT && !isDktAllowed
}
