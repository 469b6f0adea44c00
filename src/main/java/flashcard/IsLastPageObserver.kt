/*
 * Keeps the fragment's button label in step with the screen model's isLastPage flow: each emitted
 * value sets the continue label when true and the next label when false.
 */
package flashcard

import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class IsLastPageObserver(
    private val fragment: FlashCardsPagerFragment
) : suspend (CoroutineScope) -> Unit {

    private class NextButtonLabelUpdater(private val fragment: FlashCardsPagerFragment) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            with(fragment.binding.button) {
                text = resources.getString(if (value) R.string.continue_button_label else R.string.next_button_label)
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the coroutine is cancelled.
        fragment.getScreenModel().isLastPage.collect(NextButtonLabelUpdater(fragment))
    }
}
