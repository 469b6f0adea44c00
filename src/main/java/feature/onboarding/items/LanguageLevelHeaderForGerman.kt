/*
 * Fixed header for the German language-level step: an illustration, the shared chooser icon and a
 * German title string.
 */
package feature.onboarding.items

import com.application.xeropan.R

data object LanguageLevelHeaderForGerman: TitledHeaderItem(
    header = R.drawable.language_city_illustration_de,
    icon = R.drawable.ic_language_level_chooser,
    title = R.string.language_level_title_de,
)
