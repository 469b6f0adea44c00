/*
 * Onboarding row for a level; construction throws if its chooser title, icon or subtitle is null.
 */
package feature.onboarding.items

data class CefrLevelItem(
    override val state: OnboardingItemState,
    val level: Level
) : StatefulItem<Int>(
    state = state,
    title = level.chooserTitle!!,
    iconId = level.levelChooserIconId!!,
    subTitle = level.chooserSubtitle!!,
    isLoading = false,
    showEdit = false
)
