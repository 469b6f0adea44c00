package feature.onboarding.items

import com.application.xeropan.R

data object SourceLanguageHeaderForGerman : OnboardingItem(
    headerIcon = R.drawable.language_city_illustration_de,
    titleIcon = R.drawable.ic_source_language,
    titleRes = R.string.source_language_chooser_title_de
)
