/*
 * Saves the tooltip-shown setting as true and routes failures through processErrors, where
 * ErrorHandler registers a retry under a named key; that retry runs UpdateLikeTooltipErrorHandler,
 * which launches this same save again.
 */
package flashcard

import app.user.settings.SettingKey
import app.base.BaseViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class UpdateLikeTooltipShownSetting(
    private val viewModel: FlashCardViewModelImpl
) : suspend (CoroutineScope) -> Unit {

    private class ErrorHandler(
        private val viewModel: FlashCardViewModelImpl
    ) : (BaseViewModelImpl.ProcessErrorsBuilder<*>) -> Unit {
        override fun invoke(errorsBuilder: BaseViewModelImpl.ProcessErrorsBuilder<*>) {
            errorsBuilder.setRetry("updateFlashCardLikeTooltipShownUserSetting", UpdateLikeTooltipErrorHandler(viewModel))
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // The returned flow is collected with no action, so its values are dropped and the
        // coroutine waits for it to complete.
        with(viewModel) { userSettingsRepository
                .saveSettings(
                    mapOf(
                        SettingKey.FLASHCARD_LIKE_TOOLTIP_SHOWN to true,
                    )
                )
                .processErrors { ErrorHandler(viewModel).invoke(this) }
        .collect() }
    }
}
