/*
 * Clears focus from the fragment's text input whenever the screen model's language flow, which
 * carries KeyboardState values, reports CLOSED.
 */
package app.blanks

import app.keyboard.KeyboardState
import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment
import kotlinx.coroutines.flow.FlowCollector

class KeyboardClosedSubscription(
    private val fragment: BlanksFragment
) {

    suspend fun subscribe() {
        fragment.getScreenModel().language.collect(ClearFocusCollector(fragment))
    }

    class ClearFocusCollector(
        private val fragment: BlanksFragment
    ) : FlowCollector<KeyboardState> {
        override suspend fun emit(value: KeyboardState) {
            // Any other state leaves focus as it is.
            if (value == KeyboardState.CLOSED) {
                fragment.binding.inputLayout.textInput.clearFocus()
            }
        }
    }
}
