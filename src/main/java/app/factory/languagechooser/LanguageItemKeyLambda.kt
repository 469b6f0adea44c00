/*
 * Uses an item's view type as its key, so items of the same type share a key.
 */
package app.factory.languagechooser

import feature.onboarding.items.OnboardingItem

object LanguageItemKeyLambda : (OnboardingItem) -> Any {

    override fun invoke(item: OnboardingItem) = item.itemViewType
}
