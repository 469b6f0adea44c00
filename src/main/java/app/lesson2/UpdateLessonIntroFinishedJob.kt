/*
 * Saves true for one intro setting through the user settings repository, wrapped in the view
 * model's error handling. On failure, the registered retry hands off to
 * UpdateLessonIntroFinishedErrorHandler, which starts a new job, so each failed attempt can lead
 * to one more.
 */
package app.lesson2

import app.user.settings.SettingKey
import kotlinx.coroutines.flow.collect

class UpdateLessonIntroFinishedJob(private val viewModel: LessonSharedViewModelImpl,
                                   private val introResult: SettingKey) {

    /**
     * Marks the given intro setting as finished by writing true for that single key; the update
     * runs only while the flow is collected.
     */
    suspend operator fun invoke() = viewModel.processErrors(
        viewModel.userSettingsRepository.saveSettings(
            mapOf(Pair(introResult, true))
        ),
        UpdateLessonIntroFinishedProcessErrors(viewModel, introResult)
    ).collect()


    /**
     * Passed to processErrors as its configuring lambda; it only registers the retry under a fixed
     * name and sets nothing else.
     */
    private class UpdateLessonIntroFinishedProcessErrors(val viewModel: LessonSharedViewModelImpl, val introResult: SettingKey) : (app.base.BaseViewModelImpl.ProcessErrorsBuilder<Boolean>) -> Unit {
        override fun invoke(builder: app.base.BaseViewModelImpl.ProcessErrorsBuilder<Boolean>) {
            // The retry reuses the same setting key, so a retried attempt writes the same true
            // value again.
            builder.setRetry("updateLessonIntroFinished", UpdateLessonIntroFinishedErrorHandler(viewModel, introResult)::invoke)
        }
    }
}
