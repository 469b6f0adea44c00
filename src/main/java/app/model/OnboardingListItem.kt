package app.model

/** Anything that can be picked in an onboarding list: a language, a level, the placement test. */
interface OnboardingListItem
