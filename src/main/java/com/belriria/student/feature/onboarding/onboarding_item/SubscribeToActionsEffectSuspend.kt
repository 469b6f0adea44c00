/*
 * Turns each onboarding event sent by the view model into a fragment-side effect: opening the
 * language survey in a browser, animating the button container, applying the app language, or
 * navigating. The three step navigations first pass the current step, converted from the
 * fragment's arguments, to the shared view model, and then push the next destination through
 * navigateSafely. Events without a branch here fall through and do nothing.
 */
package com.belriria.student.feature.onboarding.onboarding_item

import navigation.actions.LearnFromTargetLanguageChoiceAction
import androidx.navigation.fragment.findNavController
import browser.openBrowser
import com.application.xeropan.R
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.onboarding.story_intro.StoryIntroStage
import feature.onboarding.items.OnboardingItemStepDirections
import feature.onboarding.items.StoryIntroDirections
import app.navigation.navigateSafely
import app.onboarding.toType
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemFragment.Companion.animateButtonContainer

class SubscribeToActionsEffectSuspend(private val fragment: OnboardingItemFragment) {
    suspend operator fun invoke(event: OnboardingItemEvent) {
        when (event) {
            is OnboardingItemEvent.OpenLanguageSurvey -> {
                // requireActivity throws if the fragment is not attached, so this event must be
                // handled while it is.
                fragment.requireActivity().openBrowser(fragment.getString(R.string.waiting_for_language_survey_url), null)
            }
            is OnboardingItemEvent.AnimateButtonContainer -> {
                fragment.animateButtonContainer()
            }
            is OnboardingItemEvent.ChangeAppLanguage -> {
                fragment.tracker.applyLanguage(event.language.code)
            }
            is OnboardingItemEvent.NavigateToLanguageLevel -> {
                // The current step from the fragment's navigation arguments is given to the shared
                // view model before the next destination is pushed.
                fragment.sharedViewModel.showStep(
                    fragment.args.step.toType()
                )
                // The level step carries both the chosen target language and the source language
                // from the event.
                fragment.findNavController()
                    .navigateSafely(
                        OnboardingItemStepDirections(
                            OnboardingItemStep.LanguageLevelStep(
                                selectedTargetLanguage = event.targetLanguage,
                                sourceLanguage = event.sourceLanguage
                            )
                        )
                    )
            }
            is OnboardingItemEvent.NavigateToSourceLanguage -> {
                fragment.sharedViewModel.showStep(
                    fragment.args.step.toType()
                )
                fragment.findNavController().navigateSafely(
                    OnboardingItemStepDirections(OnboardingItemStep.SourceLanguageStep(event.targetLanguage))
                )
            }
            is OnboardingItemEvent.NavigateToStoryIntro -> {
                fragment.sharedViewModel.showStep(
                    fragment.args.step.toType()
                )
                fragment.findNavController()
                    .navigateSafely(StoryIntroDirections(StoryIntroStage.FIRST))
            }
            is OnboardingItemEvent.NavigateToLearnFromTargetLanguage -> {
                // Unlike the other navigations, this one does not call showStep first; it opens a
                // choice of type LearnFromTargetLanguage.
                fragment.findNavController().navigateSafely(
                    LearnFromTargetLanguageChoiceAction(ChoiceType.LearnFromTargetLanguage)
                )
            }
            // Selection events are handled by the view model itself.
            else -> Unit
        }
    }
}
