package onboarding

/** Which kind of user goes through onboarding. */
enum class OnboardingType { B2C, DKT, PUBLIC_ADMINISTRATION }
