/*
 * Events are plain or data objects that the screen switches on. The companion helpers turn a
 * picked list item into one of these events by casting it. Each cast throws ClassCastException
 * when the item is not of the expected type, for example a non-TargetLanguage item passed to
 * TargetLanguageSelected.
 */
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
    data object LanguageLevelSelected : OnboardingItemEvent()
    /**
     * The level may be null, so a prior selection can be reported without its value.
     */
    data class LanguageLevelAlreadySelected(val level: Int?) : OnboardingItemEvent()

    /**
     * The view model names what was picked; the screen acts on where that leads: the target
     * language opens the source language step, a source language becomes the app's language and,
     * with its target, opens the level step; the "can't find my language" row opens the survey.
     */
    companion object {
        fun TargetLanguageSelected(targetLanguage: OnboardingListItem) = NavigateToSourceLanguage(targetLanguage as TargetLanguage)
        /**
         * The cast is to Language, not SourceLanguage, so any Language item is accepted here.
         */
        fun SourceLanguageSelected(sourceLanguage: OnboardingListItem) = ChangeAppLanguage(sourceLanguage as Language)
        fun SourceLanguageSelectedWithTarget(targetLanguage: TargetLanguage, sourceLanguage: OnboardingListItem) =
            NavigateToLanguageLevel(targetLanguage, sourceLanguage as SourceLanguage)
        /**
         * A getter that always returns OpenLanguageSurvey itself, so the spacer row and the survey
         * event are the same object.
         */
        val SpacerClicked get() = OpenLanguageSurvey
    }
}
