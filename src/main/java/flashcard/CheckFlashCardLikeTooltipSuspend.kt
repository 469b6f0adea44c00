/*
 * Decides, as a coroutine block, whether to start the like tooltip: it returns early unless
 * checking is enabled, the id matches the shown expression and the version 5 registration setting
 * is true, and emits the start event only while the tooltip-shown setting is false.
 */
package flashcard

import app.user.settings.SettingKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class CheckFlashCardLikeTooltipSuspend(
    private val checkEnabled: Boolean,
    private val expressionId: Long,
    private val viewModel: FlashCardViewModelImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!checkEnabled) return
        // Suspends until a non-null expression arrives and takes only that first one.
        val expression = viewModel.expression.filterNotNull().first()
        // Only the card that is currently shown may trigger the tooltip
        if (expressionId != expression.id) return
        val isRegisteredWithVersion5 = viewModel.userSettingsRepository
            .getSetting(SettingKey.REGISTERED_WITH_AT_LEAST_APP_VERSION_5, false)
            .first()
        if (!isRegisteredWithVersion5) return
        val isFlashCardLikeTooltipShown = viewModel.userSettingsRepository
            .getSetting(SettingKey.FLASHCARD_LIKE_TOOLTIP_SHOWN, false)
            .first()
        if (!isFlashCardLikeTooltipShown) {
            viewModel.actions.tryEmit(FlashCardEvent.StartFlashCardLikeTooltip)
        }
    }
}
