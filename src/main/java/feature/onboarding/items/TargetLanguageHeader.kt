/*
 * Fixed header for the target-language chooser: a background, an icon and a title string.
 */
package feature.onboarding.items

import com.application.xeropan.R

data object TargetLanguageHeader: TitledHeaderItem(
    header = R.drawable.target_language_bg,
    icon = R.drawable.ic_target_language,
    title = R.string.target_language_chooser_title,
)
