package app.model

/** The look of a sign-in button. */
enum class AuthButtonStyle { GOOGLE, FACEBOOK, APPLE, DKT, DKT_SECONDARY }
