/*
 * Runs a match-the-pairs exercise. Each fixed item gets one answer from a shared pool, placed into
 * whichever row is highlighted. Two flows hold the state: a map from row position to answer id,
 * and the highlighted row index. Everything the view shows, the rows, the answer options and
 * whether the exercise is complete, is combined from these, the current exercise and the
 * evaluation. selectPairedItem and onProgressChanged edit the map and move the highlight.
 * validateExercise builds a solution from the map, keeps evaluating it as the map changes, and
 * writes each result into the evaluation flow that the rows read.
 */
package feature.matchthepairs

import androidx.lifecycle.viewModelScope
import app.crashlytics.ExceptionRecorder
import app.dragdrop.PotentialAnswer
import app.exercise.api.SolutionEvaluator
import app.exercise.subscriptions.BaseExerciseViewModel
import app.injection.ExerciseWithGapsEvaluation
import app.model.Result
import app.user.repository.UserRepository
import com.belriria.student.model.learning.exercise.MatchThePairsExercise
import fillthegap.model.ExerciseWithGapsSolution
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retry.RetryController
import kotlin.coroutines.CoroutineContext

/**
 * retryController is the one the evaluation stream passes to applyRetry and clears after a
 * success.
 */
class MatchThePairsViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    exerciseRepository: SolutionEvaluator,
    coroutineContext: CoroutineContext,
    private val retryController: RetryController
) : BaseExerciseViewModel<MatchThePairsExercise, ExerciseWithGapsEvaluation>(
    crashlytics,
    userRepository,
    exerciseRepository,
    coroutineContext,
),
    MatchThePairsViewModel {

    /**
     * Keys are zero-based row positions in fixExerciseItems and values are answer ids; a missing
     * key means the row is empty.
     */
    private val _pairedAnswerIdsByPosition = MutableStateFlow<Map<Int, Long>>(mapOf())

    val pairedAnswerIdsByGapPosition = _pairedAnswerIdsByPosition.asStateFlow()

    /**
     * Starts on row 0, so the first answer tapped goes into the first row.
     */
    private val _highlightedPairPosition = MutableStateFlow(0)

    private val highlightedPairPosition = _highlightedPairPosition.asStateFlow()

    /**
     * Also exposed as currentExerciseId below, so the view gets a non-null id only for a complete
     * exercise.
     */
    override val exerciseIdIfFilled = combine(
        currentExercise.filterNotNull(),
        pairedAnswerIdsByGapPosition
    ) { exercise, answersByPosition ->
        exercise.id.takeIf {
            // Counts as filled only when every potential answer has been placed, so the exercise
            // id stays null until the last slot is paired and any partial state reports nothing.
            exercise.potentialAnswers.size == answersByPosition.size
        }
    }.stateIn(
        scope = viewModelScope,
        started = whileViewSubscribed,
        initialValue = null
    )

    /**
     * Rebuilt whenever the exercise, the pairings, the highlight or the evaluation changes; the
     * empty initial list shows nothing until an exercise arrives.
     */
    private val pairs = combine(
        currentExercise.filterNotNull(),
        pairedAnswerIdsByGapPosition,
        highlightedPairPosition,
        evaluation
    ) { exercise, answersByPosition, highlightedIndex, evaluation ->
        createPairs(
            exercise = exercise,
            answersByPosition = answersByPosition,
            highlightedIndex = highlightedIndex,
            evaluation = evaluation
        )
    }.stateIn(
        scope = viewModelScope,
        started = whileViewSubscribed,
        initialValue = listOf()
    )

    /**
     * Every potential answer stays in the list; answers already placed are marked selected rather
     * than removed.
     */
    private val selectableOptions = combine(
        currentExercise.filterNotNull(),
        pairedAnswerIdsByGapPosition
    ) { exercise, answersByGapPosition ->
        createSelectableOptions(exercise, answersByGapPosition)
    }.stateIn(
        scope = viewModelScope,
        started = whileViewSubscribed,
        initialValue = listOf()
    )

    override val items get() = pairs

    override val answers get() = selectableOptions

    override val currentExerciseId get() = exerciseIdIfFilled

    /**
     * Holds the running evaluation stream between calls.
     */
    private var evaluationJob: Job? = null

    override fun validateExercise() {
        // Cancelling first means at most one evaluation stream writes to the evaluation flow at a
        // time.
        evaluationJob?.cancel()
        evaluationJob = viewModelScope.launch(coroutineContext) {
            // Because the combine keeps watching the pairing map, a later change to the pairs
            // builds a new solution, and flatMapLatest drops the evaluation still in flight for
            // the old one.
            combine(
                lessonId.filterNotNull(),
                currentExercise.filterNotNull(),
                pairedAnswerIdsByGapPosition
            ) { exerciseId, exercise, paired ->
                ExerciseWithGapsSolution(
                    lessonId = exerciseId,
                    exerciseId = exercise.id,
                    sessionId = exercise.sessionId,
                    gapAnswers = exercise.fixExerciseItems.mapIndexed { index, item ->
                        val answer = exercise.potentialAnswers.first { it.id == paired[index] }
                        // The solution is keyed by each fixed item's id, not by its row position,
                        // and every answer is sent with its selected flag false.
                        item.id to PotentialAnswer(answer.text, answer.id, false)
                    }.associate { it }
                )
            }
                .flatMapLatest { solution ->
                    exerciseRepository.evaluateExerciseWithGapsSolution(solution)
                }
                .map<ExerciseWithGapsEvaluation, Result<ExerciseWithGapsEvaluation>> { Result.Success(it) }
                .onStart { emit(Result.Empty<ExerciseWithGapsEvaluation>()) }
                .applyRetry(retryController)
                .collect {
                    // The first value is Empty, from onStart, followed by a Success for each
                    // evaluated solution; the rows read this value to mark pairs.
                    mutableEvaluation.value = it

                    if (it is Result.Success) {
                        // The retry entry is cleared only after a successful result; failures keep
                        // it so a retry can be offered.
                        retryController.clearRetry("onEvaluationRequested")
                    }
                }
        }
    }

    fun highlightPair(i: Int) = _highlightedPairPosition.update { i }

    override fun selectPairedItem(id: Long) {
        // Read once here to test for a duplicate answer; the later steps read the flow again so
        // they see the new pair.
        val answersByGapPosition = pairedAnswerIdsByGapPosition.value
        // An answer already placed in some slot is ignored, so each answer id appears at most once
        // in the map.
        if (!answersByGapPosition.containsValue(id)) {
            // The answer goes into the highlighted row, replacing any answer already there.
            val highlightedIndex = highlightedPairPosition.value
            _pairedAnswerIdsByPosition.update { it + (highlightedIndex to id) }

            val potentialAnswers = currentExercise.value?.potentialAnswers
            // Once every answer is placed no next slot is highlighted, and the highlight stays on
            // the slot just filled.
            if (potentialAnswers != null && pairedAnswerIdsByGapPosition.value.size == potentialAnswers.size) return
            val nextIndex = highlightedPairPosition.value + 1
            // Repeats the exercise lookup for the loop bounds; with no exercise loaded, the
            // highlight stays where it is.
            val answers = currentExercise.value?.potentialAnswers ?: return
            // Moves the highlight to the first unpaired slot after the current one, then wraps to
            // search from the start. For example, with 4 slots, 3 highlighted and slot 1 empty,
            // slot 1 is chosen.
            for (i in nextIndex until answers.size) {
                if (!pairedAnswerIdsByGapPosition.value.containsKey(i)) {
                    return highlightPair(i)
                }
            }

            // The second pass starts at 0 and may revisit rows already checked, which are all
            // paired anyway, so it ends on the first empty row before the current one.
            for (i in answers.indices) {
                if (!pairedAnswerIdsByGapPosition.value.containsKey(i)) {
                    return highlightPair(i)
                }
            }
        }
    }

    override fun onProgressChanged(i: Int) {
        // Pairs can only be edited before an evaluation exists or while it is pending; once a
        // result arrives, taps do nothing.
        if (evaluation.value == null || evaluation.value is Result.Pending) {
            // Tapping a filled slot clears its pairing and highlights it, so the user can choose a
            // different answer for it.
            if (pairedAnswerIdsByGapPosition.value.containsKey(i)) {
                // The pair is removed on a mutable copy, so the flow receives a new map object and
                // emits.
                _pairedAnswerIdsByPosition.update { current ->
                    current.toMutableMap().also { map ->
                        map.remove(i)
                    }.run {
                        // The size switch only changes which map object is returned; the entries
                        // are the same in every branch.
                        when (this.size) {
                            0 -> mapOf()
                            1 -> this.toMap()
                            else -> this
                        }
                    }
                }
            }
            // Also reached for an empty row, which simply becomes highlighted.
            return highlightPair(i)
        }
    }

    /**
     * Builds one row per fixed item in the exercise's order, so a row's position equals its key in
     * the pairing map.
     */
    private fun createPairs(
        exercise: MatchThePairsExercise,
        answersByPosition: Map<Int, Long>,
        highlightedIndex: Int,
        evaluation: Result<ExerciseWithGapsEvaluation>?
    ) = exercise.fixExerciseItems.mapIndexed { index, item ->
        val answerId = answersByPosition[index]
        // pairedAnswer is null for an unpaired row, which leads to the EMPTY states below;
        // pairedItemId is -1 for such a row.
        val pairedAnswer = exercise.potentialAnswers.firstOrNull { it.id == answersByPosition[index] }

        // A verdict outranks selection: a row with an evaluated answer shows CORRECT or INCORRECT
        // even when highlighted. Only rows without a verdict show the selected and filled states.
        // For example, after evaluation a highlighted wrong row shows INCORRECT, while before
        // evaluation a highlighted empty row shows SELECTED_AND_EMPTY.
        MatchThePairsItem(
            fixItemId = item.id,
            fixItemText = item.text,
            pairedItemId = answerId ?: -1,
            // An unpaired slot shows non-breaking spaces around a left-to-right mark
            pairedItemText = exercise.potentialAnswers.firstOrNull { it.id == answersByPosition[index] }?.text
                ?: " \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u200E\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0 ",
            state = if (evaluation?.data?.answers?.first { it.id == item.id }?.isCorrect == true) {
                GapState.CORRECT
            } else if (evaluation?.data?.answers?.first { it.id == item.id }?.isCorrect == false) {
                GapState.INCORRECT
            } else if (index == highlightedIndex) {
                if (pairedAnswer == null) {
                    GapState.SELECTED_AND_EMPTY
                } else {
                    GapState.SELECTED_AND_FILLED
                }
            } else if (pairedAnswer == null) GapState.EMPTY else GapState.FILLED
        )
    }

    /**
     * Keeps the exercise's answer order, so the option list does not reshuffle as answers are
     * placed.
     */
    private fun createSelectableOptions(
        exercise: MatchThePairsExercise,
        answersByGapPosition: Map<Int, Long>
    ) = exercise.potentialAnswers.map {
        PotentialAnswer(
            text = it.text,
            id = it.id,
            isSelected = answersByGapPosition.containsValue(it.id)
        )
    }
}
