package app.blanks

import app.dragdrop.PotentialAnswer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Turns each gap index into the selected answer's text, using the first current selection map.
 */
internal class BlanksMapCollector(
    private val upstream: FlowCollector<String?>,
    private val viewModel: BlanksViewModelImpl
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        // Maps the gap index to the text of the answer currently selected for it
        (viewModel.selectedAnswerByGapIndex.first() as Map<Long, PotentialAnswer>).get(
            value
        )?.text
            .let {
                upstream.emit(it)
            }
    }
}
