/*
 * Onboarding chooser row built from a language or a course, with explicit title and icon resources
 * taking precedence. Title and icon are resolved in the superclass call. Construction throws
 * IllegalArgumentException when neither source yields a value.
 */
package feature.onboarding.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belriria.student.model.core.Course
import com.belriria.student.model.core.Language
import progress.LanguageProgress

data class LanguageChooserItem(
    override val state: OnboardingItemState,
    val progress: LanguageProgress? = null,
    override val showEdit: Boolean = false,
    override val isLoading: Boolean = false,
    override val subTitle: Int? = null,
    val language: Language? = null,
    val course: Course? = null,
    @DrawableRes
    val iconRes: Int? = null,
    @StringRes
    val titleRes: Int? = null
) : StatefulItem<Int?>(
    state = state,
    title = titleRes ?: language?.nameResId
        ?: (course ?: throw IllegalArgumentException("Field language or course must be not null!")).courseRes.nameResId,
    iconId = iconRes ?: when (state) {
        /**
         * Selected rows use the language's selected icon, else the course's selected icon.
         */
        OnboardingItemState.SELECTED ->
            language?.selectedIconRes ?: course?.courseRes?.selectedIconResId
        /**
         * Disabled rows try the language's disabled icon, then its default icon, then the course's
         * default icon. Other states use the default icon only.
         */
        OnboardingItemState.DISABLED ->
            language?.disabledIconRes ?: language?.defaultIconRes ?: course?.courseRes?.defaultIconResId
        else ->
            language?.defaultIconRes ?: course?.courseRes?.defaultIconResId
    } ?: throw IllegalArgumentException("Field language or course must be not null!"),
    subTitle = subTitle,
    languageProgress = progress,
    isLoading = isLoading,
    showEdit = showEdit
)
