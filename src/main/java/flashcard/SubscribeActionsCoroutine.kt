package flashcard

import androidx.lifecycle.lifecycleScope
import chatbot.ui.fadeInAndShow
import chatbot.ui.fadeOutAndHide
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun FlashCardFragment.subscribeToActions() {
    screenModel.actionsFlow.distinctUntilChanged().collect { event ->
        when (event) {
            FlashCardEvent.HideTranslation -> binding.machineTranslationContainer.fadeOutAndHide(animationRunner)
            FlashCardEvent.ShowTranslation -> binding.machineTranslationContainer.fadeInAndShow(animationRunner)
            FlashCardEvent.StartFlashCardLikeTooltip -> {
                // Launched separately so waiting on the tooltip does not block collecting later
                // events.
                viewLifecycleOwner.lifecycleScope.f {
                    likeTooltip.showAndWait(binding.card.back.root)
                    // Reported only after the tooltip finishes, so the model sees it as shown.
                    screenModel.onLikeTooltipShown()
                }
            }
        }
    }
}
