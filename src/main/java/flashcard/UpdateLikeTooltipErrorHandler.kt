/*
 * Serves as the retry action: it launches the tooltip-shown save again in the view model's scope,
 * and the error itself is not used.
 */
package flashcard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UpdateLikeTooltipErrorHandler(
    private val viewModel: FlashCardViewModelImpl
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch(block = UpdateLikeTooltipShownSetting(viewModel))
    }
}
