/*
 * Keeps the state of a fill-the-gap text in three flows: the active gap, the answer chosen for
 * each gap, and the graded result for each gap. A shared text builder turns these three into the
 * displayed text whenever one of them changes, and tapping a gap in that text makes it active.
 * Choosing an answer fills the active gap and moves on to the next empty gap, so answers can be
 * given one after another without tapping each gap.
 */
package fillthegap.model

import android.text.SpannableString
import app.dragdrop.PotentialAnswer
import app.fillthegap.GapSegment
import app.fillthegap.TextFragment
import app.fillthegap.SolvingFieldTextBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * scope runs both the text flow and the answer handling, so cancelling it stops both.
 */
internal class FillTheGapModelImpl(
    solvingFieldTextBuilder: SolvingFieldTextBuilder,
    private val scope: CoroutineScope,
    reopen: Boolean,
    fragments: List<TextFragment>,
) : FillTheGapModel {

    /**
     * Only GapSegment fragments count, so text fragments never take an index.
     */
    override val gapsCount: Int = fragments.filterIsInstance<GapSegment>().size

    /**
     * Lazy, so the click handler is attached the first time the text is built; the handler
     * converts the tapped gap's Int index to the Long keys used here.
     */
    private val currentSolvingFieldTextBuilder: SolvingFieldTextBuilder by lazy {
        solvingFieldTextBuilder
            .setFragments(fragments)
            .also { builder ->
                builder.setOnClick { _activeGapIndex.value = it.index.toLong() }
            }
    }

    /**
     * Reopening starts on the first gap; with no gaps there is nothing to activate.
     */
    private val _activeGapIndex = MutableStateFlow<Long?>(
        if (reopen && gapsCount > 0) 0L else null
    )
    override val activeGapIndex = _activeGapIndex.asStateFlow()

    private val _selectedAnswerByGapIndex = MutableStateFlow<Map<Long, PotentialAnswer>>(mapOf())
    override val selectedAnswerByGapIndex = _selectedAnswerByGapIndex.asStateFlow()

    /**
     * Empty until setResultByGapIndex is called, so the text shows no verdicts before grading.
     */
    private val resultByGapIndex = MutableStateFlow<Map<Long, Boolean>>(mapOf())

    /**
     * Lazy so the builder and flows exist before combine runs; the text rebuilds when the active
     * gap, answers or results change.
     */
    override val solvingFieldText: StateFlow<CharSequence> by lazy {
        // Stops the upstream as soon as the last collector leaves but keeps the last text cached,
        // so a collector that comes back sees it at once.
        combine(
            activeGapIndex, _selectedAnswerByGapIndex, resultByGapIndex
        ) { activeGapIndex, answerByGapIndex, resultByGapIndex ->
            currentSolvingFieldTextBuilder
                .setActiveGapIndex(activeGapIndex)
                .also { builder ->
                    builder.setAnswerByGapIndex(answerByGapIndex)
                    // The builder is shared and changed on every rebuild, so each build uses the
                    // values set just before it.
                    builder.setResultByGapIndex(resultByGapIndex)
                }
                .build()

        }.stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(0, Long.MAX_VALUE),
            initialValue = SpannableString(""),
        )
    }

    override fun onAnswerSelected(selectedOption: PotentialAnswer) {
        // Launched in scope, so the answer is stored after this method returns, not during the
        // call.
        scope.launch {
            // Throws if no gap is active, so callers must select a gap before sending an answer.
            val activeGapIndex = _activeGapIndex.first()!!

            // An answer given to a gap that already has one replaces it.
            _selectedAnswerByGapIndex.update { existingAnswers ->
                existingAnswers + (activeGapIndex to selectedOption)
            }

            // Read after the update so the gap just answered counts as answered.
            val answeredGapIndexes = _selectedAnswerByGapIndex.first().keys

            // Gaps after the current one first, then wrapping around to the start
            val unansweredSuccessiveIndexes = (activeGapIndex until gapsCount) + (0 until activeGapIndex)

            // Example: 4 gaps, active 2, answered {0,2}: order 2,3,0,1 leaves 3. When every gap is
            // answered the active gap stays put.
            unansweredSuccessiveIndexes
                .minus(answeredGapIndexes)
                .firstOrNull()
                ?.let { nextActiveGap ->
                    _activeGapIndex.value = nextActiveGap
                }
        }
    }

    /**
     * After this, onAnswerSelected must not be called until a gap is tapped again.
     */
    override fun clearActiveGap() {
        _activeGapIndex.value = null
    }

    override fun setResultByGapIndex(resultByGapIndex: Map<Long, Boolean>) {
        this.resultByGapIndex.value = resultByGapIndex
    }
}
