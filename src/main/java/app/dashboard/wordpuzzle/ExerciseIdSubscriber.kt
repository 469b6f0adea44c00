/*
 * Copies the word puzzle view model's current exercise id into the shared view model, and null
 * values are passed through as they are.
 */
package app.dashboard.wordpuzzle

import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment
import kotlinx.coroutines.flow.FlowCollector

class ExerciseIdSubscriber(private val fragment: WordPuzzleFragment) {

    class ExerciseIdCollector(
        private val fragment: WordPuzzleFragment
    ) : FlowCollector<Long?> {
        override suspend fun emit(value: Long?) {
            fragment.sharedViewModel.setExerciseId(value)
        }
    }

    /**
     * This suspends until currentExerciseId completes, and each id is forwarded in the order it is
     * emitted.
     */
    suspend fun subscribe() {
        fragment.viewModel.currentExerciseId
            .collect(ExerciseIdCollector(fragment))
    }
}
