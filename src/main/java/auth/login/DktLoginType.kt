package auth.login

/** Which screen started an institutional (DKT) login, so its result goes back there. */
enum class DktLoginType { ONBOARDING, B2C_TO_DKT_LOGIN, SETTINGS, SHOP }
