/*
 * Tags a DKT login result with the screen that launched it.
 */
package auth.login

/**
 * Which screen started the institutional (DKT) login whose activity result is being handled.
 */
enum class DktLoginType {
    ONBOARDING,
    B2C_TO_DKT_LOGIN,
    SHOP,
    SETTINGS
}
