/*
 * English header row: a TitledHeaderItem with fixed illustration, icon and title resources.
 */
package feature.onboarding.items

import com.application.xeropan.R

data object SourceLanguageHeaderForEnglish : TitledHeaderItem(
    R.drawable.language_city_illustration_en,
    R.drawable.ic_source_language,
    R.string.source_language_chooser_title_en,
)
