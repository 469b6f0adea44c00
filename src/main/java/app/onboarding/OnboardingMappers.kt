/*
 * Maps onboarding item steps and story intro stages to the OnboardingScreen value that tells the
 * container which screen to show.
 */
package app.onboarding

import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemStep
import com.belriria.student.feature.onboarding.story_intro.StoryIntroStage

fun OnboardingItemStep.toType(): OnboardingScreen = when (this) {
    is OnboardingItemStep.TargetLanguageStep -> OnboardingScreen.TARGET_LANGUAGE
    is OnboardingItemStep.SourceLanguageStep -> OnboardingScreen.SOURCE_LANGUAGE
    is OnboardingItemStep.LanguageLevelStep -> OnboardingScreen.LANGUAGE_LEVEL
}

fun StoryIntroStage.toType(): OnboardingScreen = when (this) {
    StoryIntroStage.FIRST -> OnboardingScreen.STORY1
    StoryIntroStage.SECOND -> OnboardingScreen.STORY2
    StoryIntroStage.THIRD -> OnboardingScreen.STORY3
    // The onboarding lesson stage and the placement test stage share the last story screen,
    // STORY4.
    StoryIntroStage.ONBOARDING_LESSON,
    StoryIntroStage.PLACEMENT_TEST -> OnboardingScreen.STORY4
}
