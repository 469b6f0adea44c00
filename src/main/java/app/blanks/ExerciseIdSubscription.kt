/*
 * Hides the keyboard each time the screen model's currentExerciseId emits a non-null id, so moving
 * to another exercise starts with the keyboard closed.
 */
package app.blanks

import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class ExerciseIdSubscription(
    private val fragment: BlanksFragment
) {
    suspend fun subscribe() {
        fragment.getScreenModel().currentExerciseId.filterNotNull().collect(
            ShowKeyboardCollector(fragment)
        )
    }

    class ShowKeyboardCollector(
        private val fragment: BlanksFragment
    ) : FlowCollector<Long> {
        /**
         * Only the arrival of an id matters; its value is not read.
         */
        override suspend fun emit(value: Long) {
            fragment.keyboardManager.hideKeyboard(fragment.binding.inputLayout.textInput)
        }
    }
}
