/*
 * Fixed header item for the source-language chooser, using the Spanish illustration and title
 * resources.
 */
package feature.onboarding.items

import com.application.xeropan.R

data object SourceLanguageHeaderForSpanish : TitledHeaderItem(
    header = R.drawable.language_city_illustration_es,
    icon = R.drawable.ic_source_language,
    title = R.string.source_language_chooser_title_es
)
