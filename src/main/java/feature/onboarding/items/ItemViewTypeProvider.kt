/*
 * Resolves an item's adapter view type by reading its stored itemViewType.
 */
package feature.onboarding.items

object ItemViewTypeProvider : (OnboardingItem) -> Int {

    override fun invoke(item: OnboardingItem): Int = item.itemViewType
}
