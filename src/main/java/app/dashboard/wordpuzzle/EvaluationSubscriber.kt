/*
 * Watches the word puzzle view model's evaluation results and plays the solving-field animation
 * for each successful result. Results of any other kind are filtered out.
 */
package app.dashboard.wordpuzzle

import app.model.Result
import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance

class EvaluationSubscriber(private val fragment: WordPuzzleFragment) {

    class EvaluationEventCollector(private val wordPuzzleFragment: WordPuzzleFragment) :
        FlowCollector<Result.Success<*>> {
        override suspend fun emit(value: Result.Success<*>) {
            WordPuzzleFragment.animateSolvingField(wordPuzzleFragment)
        }
    }

    /**
     * This suspends until the evaluation flow completes, so the calling coroutine is busy for that
     * whole time.
     */
    suspend fun subscribe() {
        fragment.viewModel.evaluation
            .filterIsInstance<Result.Success<*>>()
            .collect(EvaluationEventCollector(fragment))
    }
}
