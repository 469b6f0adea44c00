/*
 * Fixed header item for the source-language chooser, using the German illustration and title
 * resources.
 */
package feature.onboarding.items

import com.application.xeropan.R

data object SourceLanguageHeaderForGerman : TitledHeaderItem(
    header = R.drawable.language_city_illustration_de,
    icon = R.drawable.ic_source_language,
    title = R.string.source_language_chooser_title_de
)
