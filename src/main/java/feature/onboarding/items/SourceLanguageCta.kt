/*
 * Single call-to-action row, view type 1, with no data of its own.
 */
package feature.onboarding.items

data object SourceLanguageCta :
    OnboardingItem(1)
