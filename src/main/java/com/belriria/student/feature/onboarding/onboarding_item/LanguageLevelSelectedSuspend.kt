/*
 * Applies the user's chosen language level: it sets the intro lesson type, then either asks
 * whether to learn from the target language or saves the level and reloads the source languages.
 */
package com.belriria.student.feature.onboarding.onboarding_item

import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import feature.onboarding.items.Level

class LanguageLevelSelectedSuspend(
    private val viewModel: OnboardingItemViewModelImpl,
    private val level: Int?
) {
    suspend operator fun invoke() {
        val user = viewModel.userRepository.getCurrentUser()
        // A null level means none was chosen, so the placement test is set; any non-null level
        // sets the onboarding lesson.
        viewModel.appSettingsRepository.setIntroLessonType(
            if (level == null)
                LessonType.PLACEMENT_TEST
            else
                LessonType.ONBOARDING_LESSON
        )
        if (
            level != null && level >= Level.LEVEL_7.level &&
            user.targetLanguage?.parentLanguageRes == LanguageRes.EN &&
            user.sourceLanguage?.languageRes != LanguageRes.EN
        ) {
            // ask whether the user wants to learn from the target language
            viewModel.actions.send(OnboardingItemEvent.NavigateToLearnFromTargetLanguage)
        } else {
            // Without a level, 0 is passed to updateStreak.
            viewModel.userRepository.updateStreak(level ?: 0)
            viewModel.reloadSourceLanguages()
        }
    }
}
