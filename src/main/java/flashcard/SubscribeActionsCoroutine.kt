/*
 * Collects the screen model's action events and turns each one into a view change.
 * distinctUntilChanged drops an event equal to the one before it, so two ShowTranslation events in
 * a row act only once.
 */
package flashcard

import androidx.lifecycle.lifecycleScope
import chatbot.ui.fadeInAndShow
import chatbot.ui.fadeOutAndHide
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

suspend fun FlashCardFragment.subscribeActionsCoroutine() {
    getScreenModel().actions.distinctUntilChanged().collect { event ->
        when (event) {
            FlashCardEvent.HideTranslation -> binding.rootView.fadeOutAndHide(speechPlayer)
            FlashCardEvent.ShowTranslation -> binding.rootView.fadeInAndShow(speechPlayer)
            FlashCardEvent.StartFlashCardLikeTooltip -> {
                // A separate launch keeps the tooltip wait from blocking later events. The example
                // sentence plays only after awaitAlignTop returns.
                viewLifecycleOwner.lifecycleScope.launch {
                    likeTooltip.awaitAlignTop(binding.header.root)
                    getScreenModel().playExampleSentence()
                }
            }
        }
    }
}
