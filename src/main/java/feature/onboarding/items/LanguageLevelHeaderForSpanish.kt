/*
 * Fixed header for the Spanish language-level step: an illustration, the shared chooser icon and a
 * Spanish title string.
 */
package feature.onboarding.items

import com.application.xeropan.R

data object LanguageLevelHeaderForSpanish: TitledHeaderItem(
    header = R.drawable.language_city_illustration_es,
    icon = R.drawable.ic_language_level_chooser,
    title = R.string.language_level_title_es,
)
