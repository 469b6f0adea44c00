/*
 * Focuses the fragment's text input and shows the keyboard each time the screen model's
 * activeGapIndex emits a non-null value. subscribe suspends while it collects, so it needs its own
 * coroutine.
 */
package app.blanks

import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class ActiveGapIndexSubscription(
    private val fragment: BlanksFragment
) {

    suspend fun subscribe() {
        fragment.getScreenModel().activeGapIndex.filterNotNull().collect(
            FocusInputCollector(fragment)
        )
    }

    class FocusInputCollector(
        private val fragment: BlanksFragment
    ) : FlowCollector<Long> {
        /**
         * The gap index itself is not read; any new index only triggers focus.
         */
        override suspend fun emit(value: Long) {
            val textInput = fragment.binding.inputLayout.textInput

            textInput.requestFocus()

            fragment.keyboardManager.showKeyboard(textInput)
        }
    }
}
