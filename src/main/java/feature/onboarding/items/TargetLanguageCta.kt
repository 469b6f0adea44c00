/*
 * Singleton onboarding item that passes 1 to OnboardingItem.
 */
package feature.onboarding.items

data object TargetLanguageCta: OnboardingItem(1)
