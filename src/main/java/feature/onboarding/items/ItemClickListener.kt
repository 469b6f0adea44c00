/*
 * Adapts an (item, view type) click callback into an item-only callback that drops the type.
 */
package feature.onboarding.items

class ItemClickListener(
    private val onItemClicked: (item: OnboardingItem) -> Unit,
) : (OnboardingItem, Int) -> Unit {

    override fun invoke(item: OnboardingItem, viewType: Int) {
        onItemClicked.invoke(item)
    }
}
