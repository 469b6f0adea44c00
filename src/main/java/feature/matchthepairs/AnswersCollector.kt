/*
 * Renders each emitted list of potential answers into the fragment's answers view, so that view
 * follows the screen model's answers flow.
 */
package feature.matchthepairs

import app.dragdrop.PotentialAnswer
import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.MatchThePairsFragment
import kotlinx.coroutines.flow.FlowCollector

internal class AnswersCollector(
    private val fragment: MatchThePairsFragment
) : FlowCollector<List<PotentialAnswer>> {

    override suspend fun emit(value: List<PotentialAnswer>) {
        // Each emission builds a fresh selection handler that forwards a picked tag's id to the
        // screen model.
        fragment.binding.answers.bindTags(
            tags = value,
            autoRemoving = false,
            onItemSelected = MatchThePairsSelectionHandler(fragment)
        )
    }
}
