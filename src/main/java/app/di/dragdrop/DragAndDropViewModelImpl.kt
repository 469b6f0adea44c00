/*
 * Runs a drag-and-drop exercise screen. Each non-null exercise builds a fresh drag model from its
 * potential answers, and the model's target and source lists are exposed as state flows for the
 * view. User gestures come in through dispatch and go to the latest model, but only while the
 * evaluation is null or pending. validateExercise plays audio, turns the placed target items into
 * a position-keyed gap solution, evaluates it with retry, publishes each result and marks the
 * targets correct or incorrect.
 */
package app.di.dragdrop

import androidx.lifecycle.viewModelScope
import app.audio.slowplayback.AudioPlayerController
import app.crashlytics.ExceptionRecorder
import app.dragdrop.ItemState as AnswerState
import app.dragdrop.DragAndDropItem
import app.dragdrop.PotentialAnswer
import app.dragdrop2.DragAndDropModel
import app.exercise.api.SolutionEvaluator
import app.exercise.subscriptions.BaseExerciseWithAudioViewModel
import app.injection.ExerciseWithGapsEvaluation as EvaluationResult
import app.injection.LessonContent2
import app.model.Result
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import com.belriria.student.model.learning.exercise.DragAndDropExercise
import fillthegap.model.ExerciseWithGapsSolution
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import retry.RetryController
import kotlin.coroutines.CoroutineContext

/**
 * Audio controller calls are delegated to the same instance given to the base class, so the play()
 * in validateExercise and the view's playback calls act on one player.
 */
class DragAndDropViewModelImpl(
  crashlytics: ExceptionRecorder,
  userRepository: UserRepository,
  exerciseRepository: SolutionEvaluator,
  private val dragAndDropModelFactory: DragSourceFactory,
  coroutineContext: CoroutineContext,
  private val audioPlayerViewModel: AudioPlayerController,
  appSettingsRepository: AppSettingsRepository,
  private val retryController: RetryController
) :
  BaseExerciseWithAudioViewModel<DragAndDropExercise, LessonContent2>(
    crashlytics,
    userRepository,
    exerciseRepository,
    coroutineContext,
    audioPlayerViewModel,
    appSettingsRepository
  ),
  AudioPlayerController by audioPlayerViewModel,
  DragAndDropContract {

  /**
   * Eager sharing with a replay of one keeps the newest model cached, so model.first() in dispatch
   * and validateExercise returns without waiting for a view subscriber. Each new exercise replaces
   * the model, which drops any earlier placements.
   */
  private val model: SharedFlow<DragAndDropModel> = currentExercise
    .filterNotNull()
    .map { dragAndDropModelFactory.create(viewModelScope, currentPotentialAnswers()) }
    .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

  /**
   * flatMapLatest follows only the newest model's target list and holds an empty list until the
   * view subscribes.
   */
  override val targetItems: StateFlow<List<DragAndDropItem>> =
    model.flatMapLatest { it.targetList }
      .stateIn(viewModelScope, whileViewSubscribed, emptyList())

  override val sourceItems: StateFlow<List<PotentialAnswer>> =
    model.flatMapLatest { it.sourceList }
      .stateIn(viewModelScope, whileViewSubscribed, emptyList())

  // Emits the exercise id only once every potential answer has been placed
  override val exerciseIdIfFilled: StateFlow<Long?> =
    combine(currentExercise.filterNotNull(), targetItems) { exercise, list ->
      exercise.id.takeIf { list.size == currentPotentialAnswers().size }
    }.stateIn(viewModelScope, whileViewSubscribed, null)

  /**
   * The job for the last placeholder move, used to throttle hover events.
   */
  private var changePlaceholderJob: Job? = null

  /**
   * Returns true when no job was ever launched (null?.isCompleted is null, which is not false) or
   * when the last one has finished.
   */
  private fun isPlaceholderJobDone() = changePlaceholderJob?.isCompleted != false

  /**
   * Returns the flow itself, not its current value.
   */
  fun currentExerciseId() = exerciseIdIfFilled

  private fun currentPotentialAnswers() = currentExercise.value?.potentialAnswers ?: emptyList()

  private var evaluationJob: Job? = null

  override fun validateExercise() {
    audioPlayerViewModel.play()
    // Cancelling the earlier run means only one collector writes mutableEvaluation at a time.
    evaluationJob?.cancel()
    evaluationJob = viewModelScope.launch(coroutineContext) {
      // Waits until a lesson id, an exercise and a non-empty target list all exist. Each gap is
      // keyed by its position, so targets [B, A] become {0: B, 1: A}. A solution equal to the
      // previous one is not sent again.
      val solutionFlow = combine(
        lessonId.filterNotNull(),
        currentExercise.filterNotNull(),
        targetItems.filter { it.isNotEmpty() }
      ) { currentLessonId: Long, exercise: DragAndDropExercise, placedItems ->
        ExerciseWithGapsSolution(
          lessonId = currentLessonId,
          exerciseId = exercise.id,
          sessionId = exercise.sessionId,
          gapAnswers = placedItems.mapIndexed { index: Int, item: DragAndDropItem ->
            index.toLong() to PotentialAnswer(item.text, item.id, false)
          }.toMap()
        )
      }.distinctUntilChanged()
        .flatMapLatest {
          // flatMapLatest drops an evaluation still in flight when a newer solution arrives.
          // onStart then emits Result.Empty first, so the state resets before each request.
          exerciseRepository.evaluateExerciseWithGapsSolution(it)
        }.map<EvaluationResult, Result<EvaluationResult>> { Result.Success(it) }
        .onStart { emit(Result.Empty()) }

      solutionFlow.applyRetry(retryController)
        .collect { result ->
          mutableEvaluation.value = result
          // Only a success clears the retry entry and colours the targets, which are read from the
          // current cached model.
          if (result is Result.Success) {
            retryController.clearRetry("onEvaluationRequested")
            val newEvaluation = model.first()
            newEvaluation.setTargetState(
              if (result.data.isCorrect) AnswerState.CORRECT else AnswerState.INCORRECT
            )
          }
        }
    }
  }

  /**
   * Suspends until an exercise is present.
   */
  override suspend fun getAudio() = currentExercise.filterNotNull().first().audio

  override fun dispatch(event: DragAction) {
    viewModelScope.launch {
      val evaluation = evaluation.first()
      // Result.Empty also blocks gestures here, so the list freezes as soon as validation starts.
      if (evaluation != null && evaluation !is Result.Pending<*>) return@launch
      val evaluationState = model.first()
      when (event) {
        is DragAction.ItemMoved -> evaluationState.moveTargetItem(event.fromIndex, event.toIndex)
        is DragAction.DragSelection -> evaluationState.setSelected(event.position, event.isSelected)
        is DragAction.DragEntered -> evaluationState.addPlaceholder(event.sourcePosition)
        is DragAction.MakeTargetPlaceholderVisible -> evaluationState.confirmPlaceholder()
        is DragAction.RemovePlaceholderFromTargetList -> evaluationState.removePlaceholders()
        is DragAction.DragExited -> evaluationState.placeItem(event.sourcePosition)
        is DragAction.ScrollToPosition -> evaluationState.removeFromTarget(event.targetPosition)
        is DragAction.ItemHovered -> {
          // A hover starts a move only when no earlier move is running. Because the job includes
          // the 300 ms delay, at most one move happens per 300 ms, and hovers in between are
          // dropped.
          if (isPlaceholderJobDone()) {
            changePlaceholderJob = viewModelScope.launch {
              evaluationState.movePlaceholder(event.fromIndex, event.toIndex)
              delay(300)
            }
          }
        }
        else -> {
        }
      }
    }
  }
}
