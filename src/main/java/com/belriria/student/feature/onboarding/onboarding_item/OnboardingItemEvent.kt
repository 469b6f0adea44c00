package com.belriria.student.feature.onboarding.onboarding_item

import app.model.OnboardingListItem
import com.belriria.student.model.core.Language
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage

/** What an onboarding item screen is told to do by its view model. */
sealed class OnboardingItemEvent {
    data object OpenLanguageSurvey : OnboardingItemEvent()
    data object AnimateButtonContainer : OnboardingItemEvent()
    data class ChangeAppLanguage(val language: Language) : OnboardingItemEvent()
    data class NavigateToLanguageLevel(val targetLanguage: TargetLanguage, val sourceLanguage: SourceLanguage) : OnboardingItemEvent()
    data class NavigateToSourceLanguage(val targetLanguage: TargetLanguage) : OnboardingItemEvent()
    data object NavigateToStoryIntro : OnboardingItemEvent()
    data object NavigateToLearnFromTargetLanguage : OnboardingItemEvent()
    data object SpacerClicked : OnboardingItemEvent()
    data class TargetLanguageSelected(val targetLanguage: OnboardingListItem) : OnboardingItemEvent()
    data class SourceLanguageSelected(val sourceLanguage: OnboardingListItem) : OnboardingItemEvent()
    data class SourceLanguageSelectedWithTarget(val targetLanguage: TargetLanguage, val sourceLanguage: OnboardingListItem) : OnboardingItemEvent()
    data object LanguageLevelSelected : OnboardingItemEvent()
    data class LanguageLevelAlreadySelected(val level: Int?) : OnboardingItemEvent()
}
