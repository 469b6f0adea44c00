/*
 * Describes the state a fill-the-gap screen reads and the calls that change it: which gap is
 * active, which answer sits in each gap, the rendered text and the graded results.
 */
package fillthegap.model

import app.dragdrop.PotentialAnswer
import kotlinx.coroutines.flow.StateFlow

/**
 * Gap indexes are Long and zero-based; null active gap means no gap is selected.
 */
interface FillTheGapModel {

    val gapsCount: Int

    val activeGapIndex: StateFlow<Long?>
    val selectedAnswerByGapIndex: StateFlow<Map<Long, PotentialAnswer>>
    val solvingFieldText: StateFlow<CharSequence>

    fun onAnswerSelected(selectedOption: PotentialAnswer)

    fun clearActiveGap()

    /**
     * Marks each gap index as correct or not.
     */
    fun setResultByGapIndex(resultByGapIndex: Map<Long, Boolean>)
}
