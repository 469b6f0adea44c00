/*
 * Sealed set of actions read from the chooser view model's actions flow; the fragment handles each
 * one by reopening itself in another mode or restarting the app.
 */
package com.belriria.student.feature.dashboard.language_chooser

import com.belriria.student.model.core.TargetLanguage

sealed class LanguageChooserAction {
    data class RestartApplication(val showLevelChooserAfterRestart: Boolean) : LanguageChooserAction()
    data class NavigateToTechnicalLanguage(val selectedTargetLanguage: TargetLanguage) : LanguageChooserAction()
    data class NavigateToSourceLanguage(val selectedTargetLanguage: TargetLanguage, val isNewLanguage: Boolean) : LanguageChooserAction()
}
