/*
 * Declares one enum of sign-in button looks, with one value per provider button.
 */
package app.model

/**
 * Look of a sign-in button, one per login provider; DKT is the institutional (school) login,
 * DKT_SECONDARY its outlined variant.
 */
enum class AuthButtonStyle {
    GOOGLE,
    FACEBOOK,
    APPLE,
    DKT,
    DKT_SECONDARY
}
