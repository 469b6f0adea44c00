package flashcard

import app.user.settings.SettingKey
import app.base.BaseViewModelImpl.ProcessErrorsBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class UpdateLikeTooltipShownSetting(
    private val viewModel: FlashCardViewModelImpl
) : suspend (CoroutineScope) -> Unit {

    private class ErrorHandler(
        private val viewModel: FlashCardViewModelImpl
    ) : (ProcessErrorsBuilder) -> Unit {
        override fun invoke(errorsBuilder: ProcessErrorsBuilder) {
            // Each failed update registers a handler that starts a new update, so retries repeat
            // while failures continue.
            errorsBuilder.setRetry("updateFlashCardLikeTooltipShownUserSetting", UpdateLikeTooltipErrorHandler(viewModel))
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // Marks the tooltip as shown; the flow must be collected, otherwise the update and its
        // error processing never run.
        viewModel.processErrors(
            result = viewModel.getUserSettingsRepository()
                .updateSettings(
                    mapOf(
                        SettingKey.FLASHCARD_LIKE_TOOLTIP_SHOWN to true,
                    )
                ),
            errorHandler = ErrorHandler(viewModel)
        ).collect()
    }
}
