/*
 * Forwards each keyboard state from the fragment's keyboardManager to the screen model's
 * onKeyboardVisibilityChanged, so the model learns when the keyboard opens or closes.
 */
package app.blanks

import app.keyboard.KeyboardState
import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment
import kotlinx.coroutines.flow.FlowCollector

class KeyboardStateSubscription(
    private val fragment: BlanksFragment
) {

    suspend fun subscribe() {
        // The screen model is fetched once, when collection starts.
        fragment.keyboardManager.state.collect(KeyboardStateCollector(fragment.getScreenModel()))
    }

    class KeyboardStateCollector(
        private val viewModel: BlanksViewModel
    ) : FlowCollector<KeyboardState> {
        override suspend fun emit(value: KeyboardState) {
            viewModel.onKeyboardVisibilityChanged(value)
        }
    }
}
