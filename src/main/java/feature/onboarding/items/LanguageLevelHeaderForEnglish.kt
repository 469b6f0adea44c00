/*
 * Fixed header for the English language-level step: an illustration, the shared chooser icon and
 * an English title string.
 */
package feature.onboarding.items

import com.application.xeropan.R

data object LanguageLevelHeaderForEnglish : TitledHeaderItem(
    header = R.drawable.language_city_illustration_en,
    icon = R.drawable.ic_language_level_chooser,
    title = R.string.language_level_title_en,
)
