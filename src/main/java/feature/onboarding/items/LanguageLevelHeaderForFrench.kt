/*
 * Fixed header for the French language-level step: an illustration, the shared chooser icon and a
 * French title string.
 */
package feature.onboarding.items

import com.application.xeropan.R

data object LanguageLevelHeaderForFrench : TitledHeaderItem(
    header = R.drawable.language_city_illustration_fr,
    icon = R.drawable.ic_language_level_chooser,
    title = R.string.language_level_title_fr,
)
