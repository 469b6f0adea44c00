/*
 * Base for list rows; each subclass fixes its adapter view type.
 */
package feature.onboarding.items

abstract class OnboardingItem(val itemViewType: Int)
