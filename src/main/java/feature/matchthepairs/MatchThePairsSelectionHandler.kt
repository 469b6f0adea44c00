/*
 * Passes a selected tag's id to the screen model as the paired item; the count argument is
 * ignored.
 */
package feature.matchthepairs

import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.MatchThePairsFragment

class MatchThePairsSelectionHandler(
    private val fragment: MatchThePairsFragment
) : Function2<Long, Int?, Unit> {

    override fun invoke(id: Long, count: Int?) {
        fragment.screenModel.selectPairedItem(id)
    }
}
