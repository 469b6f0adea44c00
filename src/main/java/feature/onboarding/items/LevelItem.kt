/*
 * Row model for a language level in the onboarding list. It passes the shared display fields up to
 * StatefulItem and keeps the level number, icon resource and progress itself. A secondary
 * constructor builds a loading placeholder, so a row can appear before its text and progress are
 * known.
 */
package feature.onboarding.items

import androidx.annotation.DrawableRes
import com.application.xeropan.R
import progress.LanguageProgress

/**
 * subTitle is overridden here but not forwarded to the StatefulItem constructor, which receives
 * only the other shared fields.
 */
data class LevelItem(
    override val state: OnboardingItemState,
    override val title: String,
    override val subTitle: String?,
    override val isLoading: Boolean,
    override val showEdit: Boolean,
    val level: Int,
    @DrawableRes val iconRes: Int,
    val progress: LanguageProgress?,
) : StatefulItem<String>(
    state = state,
    title = title,
    iconId = iconRes,
    languageProgress = progress,
    isLoading = isLoading,
    showEdit = showEdit,
) {
    /**
     * Placeholder for a level whose data is still loading. For example, LevelItem(state, 3) has
     * empty texts, isLoading true, no edit button, a transparent icon and no progress.
     */
    constructor(
        state: OnboardingItemState,
        level: Int
    ) : this(
        state = state,
        title = "",
        subTitle = "",
        isLoading = true,
        showEdit = false,
        level = level,
        iconRes = R.drawable.transparent_bg,
        progress = null
    )

    /**
     * Replaces the data-class default and lists every field under the label LanguageLevelItem.
     */
    override fun toString(): String =
        "LanguageLevelItem(state=$state, title=$title, subTitle=$subTitle, isLoading=$isLoading, showEdit=$showEdit, level=$level, iconRes=$iconRes, progress=$progress)"
}
