/*
 * Maps each onboarding row state to title and subtitle color resources plus a background drawable,
 * so a row's look follows from its state alone; SELECTED uses the same color for title and
 * subtitle.
 */
package feature.onboarding.items

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.application.xeropan.R

enum class OnboardingItemState(
    @ColorRes val titleColor: Int,
    @ColorRes val subTitleColor: Int,
    @DrawableRes val background: Int,
) {
    DEFAULT(
        R.color.grey_700,
        R.color.grey_500,
        R.drawable.onboarding_list_item_bg
    ),
    SELECTED(
        R.color.accent_700,
        R.color.accent_700,
        R.drawable.onboarding_list_item_bg_selected
    ),
    DISABLED(
        R.color.grey_500,
        R.color.grey_400,
        R.drawable.onboarding_list_item_bg_disabled
    )
}
