/*
 * Saves the validation-sheet mini-grammar tooltip setting as true. On error it registers a named
 * retry that runs the same save again.
 */
package app.di.player

import app.user.settings.SettingKey
import kotlinx.coroutines.flow.collect

private suspend fun LessonItemContainerViewModelImpl.updateValidationSheetMiniGrammarTooltipShownUserSetting() {
    val (key, value) = SettingKey.VALIDATION_SHEET_MINI_GRAMMAR_TOOLTIP_SHOWN to true
    userSettingsRepository.saveSettings(mapOf(key to value))
        .processErrors {
            // The retry calls this function again, so each retry repeats the full save.
            setRetry("updateValidationSheetMiniGrammarTooltipShownUserSetting") {
                updateValidationSheetMiniGrammarTooltipShownUserSetting()
            }
        }
        .collect()
}
