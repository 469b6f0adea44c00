/*
 * Drives a word puzzle in which the user fills the empty slots of a word with letters picked from
 * a pool. Two mutable flows hold the state: the selected slot, and a map from slot index to placed
 * letter id. They are combined with the loaded exercise into state flows for the letter pool, the
 * word row, the joined answer and a filled-exercise id. selectAnswer places a letter and moves the
 * selection, tapLetter clears a slot, and validateExercise sends the filled slots, renumbered in
 * order, to the evaluator with retry. Most actions read the current exercise with a non-null
 * assertion, so an exercise must be loaded first.
 */
package app.dashboard.wordpuzzle

import androidx.lifecycle.viewModelScope
import app.crashlytics.ExceptionRecorder
import app.dragdrop.PotentialAnswer
import app.exercise.api.SolutionEvaluator
import app.exercise.subscriptions.BaseExerciseViewModel
import app.factory.exercise.AnswerItem
import app.factory.exercise.AnswerState
import app.injection.ExerciseWithGapsEvaluation
import app.model.Result
import app.user.repository.UserRepository
import com.belriria.student.model.learning.exercise.Exercise
import com.belriria.student.model.learning.exercise.WordPuzzleExercise
import fillthegap.model.ExerciseWithGapsSolution
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retry.RetryController

class WordPuzzleViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    exerciseRepository: SolutionEvaluator,
    coroutineContext: CoroutineContext,
    private val retryController: RetryController,
) : BaseExerciseViewModel<WordPuzzleExercise, ExerciseWithGapsEvaluation>(crashlytics, userRepository, exerciseRepository, coroutineContext), WordPuzzleViewModel {

    /**
     * Null means no slot is selected, and selectAnswer ignores letters while it stays null.
     */
    internal val selectedLetterPosition = MutableStateFlow<Int?>(null)
    // key is the solving field position, value is potentialAnswerId
    private val lettersByWordPosition = MutableStateFlow<Map<Int, Long>>(emptyMap())

    /**
     * Pool letters keep their order, and a letter already placed in any slot is shown as
     * PLACEHOLDER instead of DEFAULT.
     */
    private val letters: StateFlow<List<AnswerItem>> =
        combine(currentExercise.filterNotNull(), lettersByWordPosition) { exercise, lettersByWordPosition ->
            exercise.potentialAnswers.map { potentialAnswer ->
                val answerState =
                    if (lettersByWordPosition.containsValue(potentialAnswer.id)) AnswerState.PLACEHOLDER else AnswerState.DEFAULT
                AnswerItem(answerState, PotentialAnswer(potentialAnswer.text, potentialAnswer.id, false))
            }
        }.stateIn(viewModelScope, whileViewSubscribed, emptyList())

    /**
     * A pre-filled single space is TRANSPARENT. An empty slot is DASH_SELECTED only when it is the
     * selected index and not every pool letter is placed; otherwise it is PLACEHOLDER. Pre-filled
     * or filled slots are PLACED. For example, with three pool letters all placed, no slot shows
     * the selection highlight.
     */
    private val word: StateFlow<List<AnswerItem>> =
        combine(currentExercise.filterNotNull(), lettersByWordPosition, selectedLetterPosition) { exercise, lettersByWordPosition, selectedLetterPosition ->
            exercise.solvingFieldItems.mapIndexed { index, solvingFieldItem ->
                val answerState = when {
                    solvingFieldItem.text != null && solvingFieldItem.text == " " -> AnswerState.TRANSPARENT
                    solvingFieldItem.text == null && !lettersByWordPosition.containsKey(index) ->
                        if (selectedLetterPosition == null || index != selectedLetterPosition || lettersByWordPosition.size == exercise.potentialAnswers.size)
                            AnswerState.PLACEHOLDER else AnswerState.DASH_SELECTED
                    else -> AnswerState.PLACED
                }
                val answer = when {
                    solvingFieldItem.text != null -> solvingFieldItem.text
                    // A filled slot shows the text of the pool letter whose id is stored for this
                    // index, and the slot index doubles as the item id.
                    lettersByWordPosition.containsKey(index) -> exercise.potentialAnswers.find { it.id == lettersByWordPosition[index] }?.text.toString()
                    else -> ""
                }
                AnswerItem(answerState, PotentialAnswer(answer, index.toLong(), false))
            }
        }.stateIn(viewModelScope, whileViewSubscribed, emptyList())

    /**
     * Emits the exercise id only when the count of placed letters equals the pool size, so every
     * pool letter is in use; otherwise it emits null.
     */
    override val exerciseIdIfFilled: StateFlow<Long?> =
        combine(currentExercise.filterNotNull(), lettersByWordPosition) { exercise, lettersByWordPosition ->
            if (exercise.potentialAnswers.size != lettersByWordPosition.size) null else exercise.id
        }.stateIn(viewModelScope, whileViewSubscribed, null)

    /**
     * Joins every slot text, pre-filled ones included, into one string. The state is CORRECT only
     * when the evaluation reports correct, and INCORRECT otherwise, even before any evaluation
     * once the combine has emitted.
     */
    private val userAnswer: StateFlow<AnswerItem> =
        combine(word, evaluation) { answers, evaluation ->
            val state = if (evaluation?.data?.isCorrect == true) AnswerState.CORRECT else AnswerState.INCORRECT
            val text = answers.joinToString("", transform = { it.answer.text })
            AnswerItem(state, PotentialAnswer(text, 0L, false))
        }.stateIn(
            viewModelScope,
            whileViewSubscribed,
            initialValue = AnswerItem(AnswerState.DEFAULT, PotentialAnswer("", 0L, false), 0L)
        )

    override fun observeAnswerList(): StateFlow<List<AnswerItem>> {
        return word
    }

    override fun observeShuffledAnswers(): StateFlow<List<AnswerItem>> {
        return letters
    }

    override fun observeSelectedAnswer(): StateFlow<AnswerItem> {
        return userAnswer
    }

    /**
     * Non-null only while the puzzle is completely filled.
     */
    override val currentExerciseId: StateFlow<Long?>
        get() = exerciseIdIfFilled

    /**
     * Ids already placed and calls made with no selected slot are ignored. Because the map is
     * updated before findNextEmptySpace runs, the slot just filled counts as taken.
     */
    override fun selectAnswer(id: Long) {
        viewModelScope.launch {
            if (lettersByWordPosition.first().containsValue(id)) {
                return@launch
            }
            val selectedLetterPosition = selectedLetterPosition.first() ?: return@launch
            lettersByWordPosition.update { currentLettersToWordPosition ->
                currentLettersToWordPosition + Pair(selectedLetterPosition, id)
            }
            val currentExercise = currentExercise.first()!!
            this@WordPuzzleViewModelImpl.selectedLetterPosition.value = findNextEmptySpace(currentExercise)
        }
    }

    /**
     * Tapping a pre-filled slot does nothing. While the check button is shown, any letter at the
     * index goes back to the pool and that slot becomes selected, so the next chosen letter lands
     * there.
     */
    override fun tapLetter(index: Int) {
        viewModelScope.launch {
            val currentExercise = currentExercise.first()
            if (currentExercise?.solvingFieldItems?.get(index)?.text != null) // pre-filled items can't be tapped
                return@launch

            if (showCheckButton.first()) {
                lettersByWordPosition.update { currentLettersToWordPosition ->
                    currentLettersToWordPosition
                        .toMutableMap()
                        .apply { remove(index) }
                        .let { list ->
                            when (list.size) {
                                // The size branches change only the map type returned, not its
                                // entries.
                                0 -> emptyMap()
                                1 -> mapOf(list.entries.first().toPair())
                                else -> list
                            }
                        }
                }
                selectedLetterPosition.value = index
            }
        }
    }

    override fun onExerciseLoaded(exercise: WordPuzzleExercise) {
        // The cast repeats the parameter type and has no effect.
        exercise as WordPuzzleExercise
        super.onExerciseLoaded(exercise)
        // Readiness runs in a coroutine after the base class has handled the load.
        viewModelScope.launch {
            onExerciseReady(exercise)
        }
    }

    private var evaluationJob: Job? = null

    override fun validateExercise() {
        // Cancelling the previous job keeps at most one evaluation collecting into
        // mutableEvaluation.
        evaluationJob?.cancel()
        evaluationJob = viewModelScope.launch(coroutineContext) {
            // Filled slots are sorted by index and renumbered from zero. For example, {4→11, 1→7}
            // becomes gap 0 with letter 7 and gap 1 with letter 11, whatever pre-filled slots lie
            // between them.
            applyRetry(
                flow = combine(lettersByWordPosition, observeShuffledAnswers()) { map, sourceList ->
                    map.toSortedMap()
                        .toList()
                        .mapIndexed { newIndex, (_, potentialAnswerId) -> // renumber the filled positions in order
                            Pair(newIndex.toLong(), potentialAnswerId)
                        }
                        .associate { (newIndex, potentialAnswerId) ->
                            val potentialAnswer = sourceList.first { it.id == potentialAnswerId }
                            Pair(newIndex, PotentialAnswer(potentialAnswer.answer.text, newIndex, false))
                        }
                }.flatMapLatest {
                    // flatMapLatest restarts the request with the newest gaps whenever the
                    // placements or the pool change.
                    exerciseRepository.evaluateExerciseWithGapsSolution(
                        ExerciseWithGapsSolution(
                            lessonId = lessonId.first()!!,
                            exerciseId = currentExercise.first()!!.id,
                            sessionId = currentExercise.first()!!.sessionId,
                            gapAnswers = it
                        )
                    )
                }.map<ExerciseWithGapsEvaluation, Result<ExerciseWithGapsEvaluation>> { result ->
                    Result.Success(result)
                }.onStart {
                    // Emitting Empty first resets the shown evaluation before the real result
                    // arrives.
                    emit(Result.Empty())
                },
                retryController = retryController
            ).collect { result ->
                mutableEvaluation.value = result
                if (result is Result.Success) {
                    // The retry state is cleared only after a successful result, not on Empty.
                    retryController.clearRetry("onEvaluationRequested")
                }
            }
        }
    }

    /**
     * The search starts one past the current selection, or at 1 when none is selected, then falls
     * back to the first empty slot. For example, with five slots and slot 3 selected, it checks
     * slot 4 and then scans from 0.
     */
    private suspend fun findNextEmptySpace(exercise: WordPuzzleExercise): Int? {
        val base = (selectedLetterPosition.first() ?: 0).plus(1)
        for (i in base until exercise.solvingFieldItems.size) {
            val solvingFieldItem = exercise.solvingFieldItems[i]
            if (solvingFieldItem.text == null && !lettersByWordPosition.first().containsKey(i)) return i
        }
        return findFirstEmptyLetterSpace(exercise)
    }

    /**
     * Returns the lowest slot that is neither pre-filled nor filled, or null when every slot is
     * taken.
     */
    suspend fun findFirstEmptyLetterSpace(exercise: WordPuzzleExercise): Int? {
        for (i in exercise.solvingFieldItems.indices) {
            val solvingFieldItem = exercise.solvingFieldItems[i]
            if (solvingFieldItem.text != null || lettersByWordPosition.first().containsKey(i)) continue
            return i
        }
        return null
    }

}
