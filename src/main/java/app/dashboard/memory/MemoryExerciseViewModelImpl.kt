/*
 * Keeps a memory board in four state flows: the dealt cards, the current pick, animations by card
 * position and the ids of found pairs. highlightCard fills the pick, and a collector started in
 * init waits for both slots, lets MemoryCardFlowMapper turn them into queued animations and clears
 * the pick. The view then calls playAnimation and, when a card's animation ends, updateAnimation,
 * which sets the card's state, records a match and drops the entry; only an empty animation map
 * lets the next pick in. finishExercise starts evaluation once the board is solved, and
 * onEvaluationRequested sends the found ids through the retry wrapper.
 */
package app.dashboard.memory

import androidx.lifecycle.viewModelScope
import app.audio.slowplayback.AudioPlayerController
import app.crashlytics.ExceptionRecorder
import app.exercise.api.SolutionEvaluator
import app.exercise.subscriptions.BaseExerciseWithAudioViewModel
import app.factory.exercise.AnswerState
import app.injection.ExerciseWithMemoryEvaluation
import app.model.Result
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExercise
import com.belriria.student.model.learning.exercise.Audio
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import memory.MemoryItemPart
import retry.RetryController

/**
 * Memory game: the exercise's items are dealt face down in random order; two cards of the same id
 * make a pair. Picking two cards queues a correct or incorrect animation for both; once every pair
 * is found the solutions are listed, and finishing the exercise sends the found pairs for
 * evaluation.
 */
class MemoryExerciseViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    exerciseRepository: SolutionEvaluator,
    coroutineContext: CoroutineContext,
    audioPlayerViewModel: AudioPlayerController,
    val appSettingsRepository: AppSettingsRepository,
    private val retryController: RetryController,
) : BaseExerciseWithAudioViewModel<MemoryExercise, ExerciseWithMemoryEvaluation>(
    crashlytics,
    userRepository,
    exerciseRepository,
    coroutineContext,
    audioPlayerViewModel,
    appSettingsRepository
), MemoryExerciseView, AudioPlayerController by audioPlayerViewModel {

    /** The cards by board position. */
    private val cards = MutableStateFlow<List<MemoryCardItem>>(emptyList())

    /** The first and second card picked in the current turn, by position. */
    private val selection = MutableStateFlow(MemorySelections.getEmptySelection())

    /** Animations waiting or playing, by card position. */
    private val cardAnimations = MutableStateFlow<Map<Int, MemoryAnimation>>(emptyMap())

    /** Ids of the pairs found so far. */
    private val foundPairs = MutableStateFlow<Set<Long>>(emptySet())

    /**
     * Set by finishExercise and never cleared in this class, so validateExercise is reached at
     * most once per instance.
     */
    private var evaluationRequested = false

    /** Empty until every pair is found, then one entry per pair. */
    private val solutionItems: StateFlow<List<MemorySolutionItem>> =
        combine(cards, foundPairs) { cards, found ->
            if (cards.isEmpty() || found.size * 2 < cards.size) emptyList() else solutionItemsOf(cards)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The collector starts at construction and lives as long as viewModelScope; the filter lets
     * only a two-card pick through, so the one-card state set by highlightCard never reaches
     * MemoryCardFlowMapper.
     */
    init {
        viewModelScope.launch {
            // A full selection turns into one queued animation per picked card; the turn then
            // starts over.
            selection.filter { it.first != null && it.second != null }.collect(
                MemoryCardFlowMapper(
                    FlowCollector<List<Pair<Int, MemoryAnimation>>> { queued ->
                        cardAnimations.update { it + queued }
                        // Animations are added before the pick is cleared, so if any were queued
                        // highlightCard already sees a non-empty map; the cleared pick then fails
                        // the filter and does not loop back into the mapper.
                        selection.value = MemorySelections.getEmptySelection()
                    },
                    this@MemoryExerciseViewModelImpl
                )
            )
        }
    }

    override fun onExerciseLoaded(exercise: MemoryExercise) {
        super.onExerciseLoaded(exercise)
        cards.value = exercise.memoryItems.shuffled().map { MemoryCardItem(it, AnswerState.DEFAULT) }
        foundPairs.value = emptySet()
        cardAnimations.value = emptyMap()
        selection.value = MemorySelections.getEmptySelection()
    }

    override fun observeCardAnimations(): StateFlow<Map<Int, MemoryAnimation>> = cardAnimations

    /**
     * Hands out the derived solution list rather than the board.
     */
    override fun observeCards(): StateFlow<List<MemorySolutionItem>> = solutionItems

    /**
     * Hands out the board itself, read-only.
     */
    override fun observeSolutions(): StateFlow<List<MemoryCardItem>> = cards

    /** Picks the card at [position]; cards already found or picked, or a running turn, ignore it. */
    override fun highlightCard(position: Int) {
        val card = cards.value.getOrNull(position) ?: return
        // SELECTED and CORRECT cards are both refused, and so is every tap while any animation is
        // queued, not only while one is running.
        if (card.itemState != AnswerState.DEFAULT || cardAnimations.value.isNotEmpty()) return
        val (first, second) = selection.value
        // Example: tap 3 gives (3, null), then tap 5 gives (3, 5) for the collector; a tap
        // arriving while both slots are set matches neither branch and is dropped.
        when {
            first == null -> {
                setCardState(position, AnswerState.SELECTED)
                selection.value = position to null
            }
            second == null && first != position -> {
                setCardState(position, AnswerState.SELECTED)
                selection.value = first to position
            }
        }
    }

    /** Marks [animation] as playing. */
    override fun playAnimation(animation: MemoryAnimation) {
        // Map plus pair overwrites the entry at that position, or adds one if none was queued
        // there.
        cardAnimations.update { it + (animation.cardPosition to animation.copy(state = MemoryAnimationState.RUNNING)) }
    }

    /**
     * Applies the outcome of [animation] to its card: a match stays found, a mismatch is turned
     * face down again. The animation is then done.
     */
    override fun updateAnimation(animation: MemoryAnimation) {
        val position = animation.cardPosition
        // Every type other than CORRECT_ANIMATION counts as a mismatch and returns the card to
        // DEFAULT, so it can be picked again.
        if (animation.type == MemoryAnimationType.CORRECT_ANIMATION) {
            setCardState(position, AnswerState.CORRECT)
            // Both cards of a pair add the same id to a set, so two matched cards with id 7 leave
            // a single 7 in foundPairs.
            cards.value.getOrNull(position)?.let { card -> foundPairs.update { it + card.id } }
        } else {
            setCardState(position, AnswerState.DEFAULT)
        }
        // Removed last, so taps stay blocked until every card of the turn has reported; removing a
        // position with no entry changes nothing.
        cardAnimations.update { it - position }
    }

    /** Sends the found pairs for evaluation once the board is solved; later calls do nothing. */
    override fun finishExercise() {
        // solutionItems turns non-empty once found.size * 2 reaches cards.size: with 8 cards, 3
        // ids give 6 < 8 and this returns, while 4 ids give the list.
        if (solutionItems.value.isEmpty() || evaluationRequested) return
        evaluationRequested = true
        validateExercise()
    }

    override fun onEvaluationRequested() {
        viewModelScope.launch(coroutineContext) {
            val exercise = currentExercise.filterNotNull().first()
            // Each found id maps to itself, so found {3, 7} is sent as {3=3, 7=7}; pairs not found
            // are simply absent.
            val solution = ExerciseWithMemorySolution(
                lessonId = lessonId.filterNotNull().first(),
                exerciseId = exercise.id,
                sessionId = exercise.sessionId,
                solution = foundPairs.value.associateWith { it }
            )
            // onStart emits Empty before the request runs, so collectors of the evaluation see an
            // Empty result before any Success.
            applyRetry(
                flow = exerciseRepository.evaluateExerciseWithMemorySolution(solution)
                    .map<ExerciseWithMemoryEvaluation, Result<ExerciseWithMemoryEvaluation>> { Result.Success(it) }
                    .onStart { emit(Result.Empty()) },
                retryController = retryController
            ).collect { result ->
                mutableEvaluation.value = result
                if (result is Result.Success) {
                    retryController.clearRetry("onEvaluationRequested")
                }
            }
        }
    }

    /** Plays the audio of the first of the two cards that has one. */
    fun playFirstAudio(first: MemoryCardItem, second: MemoryCardItem) {
        (first.memoryItem.audio ?: second.memoryItem.audio)?.let { playAudio(it) }
    }

    /** A memory exercise has no audio of its own; the cards carry theirs. */
    override suspend fun getAudio(): Audio? = null

    /**
     * Replaces one card by copy at its index; an out-of-range position matches no index, the new
     * list equals the old one and the StateFlow does not emit.
     */
    private fun setCardState(position: Int, state: AnswerState) {
        cards.update { list -> list.mapIndexed { index, card -> if (index == position) card.copy(itemState = state) else card } }
    }

    /**
     * One entry per id, in the order ids first appear on the shuffled board. A FIRST_PART item
     * gives the expression and the preferred image, a SECOND_PART item the translation. Without a
     * FIRST_PART the group's first item stands in; without a SECOND_PART the translation is null.
     * Example: (4, FIRST, text a) and (4, SECOND, text b, image x) give a, b, x.
     */
    private fun solutionItemsOf(cards: List<MemoryCardItem>): List<MemorySolutionItem> =
        cards.map { it.memoryItem }.groupBy { it.id }.map { (id, parts) ->
            val first = parts.firstOrNull { it.part == MemoryItemPart.FIRST_PART } ?: parts.first()
            val second = parts.firstOrNull { it.part == MemoryItemPart.SECOND_PART }
            MemorySolutionItem(
                id = id,
                imageUri = (first.image ?: second?.image)?.url,
                expression = first.text.orEmpty(),
                translation = second?.text
            )
        }
}
