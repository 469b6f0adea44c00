package feature.onboarding.items

import com.application.xeropan.R

data object SourceLanguageHeaderForSpanish : OnboardingItem(
    headerIcon = R.drawable.language_city_illustration_es,
    titleIcon = R.drawable.ic_source_language,
    titleRes = R.string.source_language_chooser_title_es
)
