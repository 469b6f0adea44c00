/*
 * Hides the keyboard for the fragment's text input whenever the screen model emits anything on its
 * actions flow.
 */
package app.blanks

import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment
import kotlinx.coroutines.flow.FlowCollector

class BlanksActionsSubscription(
    private val fragment: BlanksFragment
) {

    suspend fun subscribe() {
        fragment.getScreenModel().actions.collect(HideKeyboardCollector(fragment))
    }

    class HideKeyboardCollector(
        private val fragment: BlanksFragment
    ) : FlowCollector<BlanksAction> {

        /**
         * The value is not inspected, which matches BlanksAction having HideKeyboard as its only
         * subtype.
         */
        override suspend fun emit(value: BlanksAction) {
            fragment.keyboardManager.hideKeyboard(fragment.binding.inputLayout.textInput)
        }
    }
}
