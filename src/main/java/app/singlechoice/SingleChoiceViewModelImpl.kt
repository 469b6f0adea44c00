/*
 * Drives a single-choice exercise screen. It keeps one chosen answer per question and combines
 * that with the current exercise and the evaluation result to give each answer a display state. It
 * also submits the selections for evaluation. Selections live in one map keyed by question id, and
 * `questions` and `exerciseIdIfFilled` are derived from that map and from flows in the base class.
 * `onEvaluationRequested` pauses audio, builds a solution ordered like the displayed questions,
 * and writes each emitted result into the shared `evaluation` state. Audio controls are passed
 * unchanged to the injected player controller.
 */
package app.singlechoice

import androidx.lifecycle.viewModelScope
import app.audio.slowplayback.AudioPlayer
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerState
import app.crashlytics.ExceptionRecorder
import app.exercise.api.SolutionEvaluator
import app.exercise.solution.ExerciseSolution
import app.exercise.subscriptions.BaseExerciseWithAudioViewModel
import app.factory.exercise.AnswerItem
import app.factory.exercise.AnswerState
import app.injection.AnswerData
import app.injection.SingleChoiceAnswer
import app.model.Result
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.MultipleChoiceListeningExercise
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.MultipleChoiceReadingExercise
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceExercise
import com.belriria.student.model.learning.exercise.Audio
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import retry.RetryController

class SingleChoiceViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    exerciseRepository: SolutionEvaluator,
    coroutineContext: CoroutineContext,
    private val audioPlayerViewModel: AudioPlayerController,
    appSettingsRepository: AppSettingsRepository,
    private val retryController: RetryController,
) : BaseExerciseWithAudioViewModel<SingleChoiceExercise, AnswerData>(
    crashlytics,
    userRepository,
    exerciseRepository,
    coroutineContext,
    audioPlayerViewModel,
    appSettingsRepository,
),
    SingleChoiceViewModel,
    AudioPlayerController
{
    // Maps a question id to its chosen answer id, so each question holds at most one answer. A new
    // selection for the same question replaces the earlier one.
    private val _selectedAnswerIdsByQuestionId: MutableStateFlow<Map<Long, Long>> = MutableStateFlow(emptyMap())
    private val selectedAnswerIdsByQuestionId: StateFlow<Map<Long, Long>> = _selectedAnswerIdsByQuestionId.asStateFlow()

    private val questions: StateFlow<List<QuestionItem>> =
        combine(currentExercise.filterNotNull(), selectedAnswerIdsByQuestionId, evaluation) { exercise, selectedAnswerIdsByQuestionId, evaluationResult  ->
            val answerData = evaluationResult?.data

            exercise.questions.map { question ->
                val questionId = question.id
                val questionText = question.question

                val answersWithStates = question.answers.map { potentialAnswer ->
                    val answerId = potentialAnswer.id
                    // An answer that is not the chosen one for its question is PLACED. A chosen
                    // answer is SELECTED until evaluation data exists. After that, its state comes
                    // from the result entry whose `id` equals the question id: `isCorrect == true`
                    // gives CORRECT, and a false, null or missing entry gives INCORRECT.
                    val state = when {
                        selectedAnswerIdsByQuestionId[questionId] != answerId -> AnswerState.PLACED
                        answerData == null -> AnswerState.SELECTED
                        answerData.answers?.find { it.id == questionId }?.isCorrect == true -> AnswerState.CORRECT
                        else -> AnswerState.INCORRECT
                    }

                    AnswerItem(state = state, answer = potentialAnswer)
                }

                // The reading and listening multiple-choice exercise types lay their answers out
                // in one column. Every other exercise type uses two.
                val columns = if (
                    exercise is MultipleChoiceReadingExercise ||
                    exercise is MultipleChoiceListeningExercise
                ) 1 else 2

                QuestionItem(
                    id = questionId,
                    question = questionText,
                    answers = answersWithStates,
                    answerColumns = columns,
                )
            }
        }
        .stateIn(viewModelScope, whileViewSubscribed, emptyList())

    // Emits the exercise id only when every question has a selection. For example, with three
    // questions and two chosen, it emits null. An exercise with no questions emits its id at once,
    // because `all` on an empty list is true.
    override val exerciseIdIfFilled: StateFlow<Long?> =
        combine(currentExercise.filterNotNull(), selectedAnswerIdsByQuestionId) { exercise, selectedAnswerIdsByQuestionId ->
            exercise.id.takeIf { exercise.questions.all { selectedAnswerIdsByQuestionId.containsKey(it.id) } }
        }
        .stateIn(viewModelScope, whileViewSubscribed, null)

    override val currentExerciseId: StateFlow<Long?>
        get() = exerciseIdIfFilled

    override val questionItems: StateFlow<List<QuestionItem>>
        get() = questions

    override fun selectAnswer(questionId: Long, answerId: Long) {
        // The update runs each time `evaluation` takes a new null or `Pending` value. If
        // `evaluation` holds another kind of result, the selection waits until it returns to one
        // of those. The coroutine keeps collecting until `viewModelScope` is cancelled.
        viewModelScope.launch {
            // Selections are only applied while no evaluation result is shown
            evaluation
                .filter { it == null || it is Result.Pending }
                .distinctUntilChanged()
                .collectLatest { _ ->
                    _selectedAnswerIdsByQuestionId.update { it + (questionId to answerId) }
                }
        }
    }

    override fun onEvaluationRequested() {
        // Playback is paused before the evaluation request starts.
        audioPlayerViewModel.pausePlayback()
        viewModelScope.launch(coroutineContext) {
            val answerSubmission = buildAnswerSubmission()
            // `Result.Empty` is emitted first, so `evaluation` is no longer null before the
            // response arrives. Retry handling is applied through `applyRetry`, and the
            // `onEvaluationRequested` retry entry is cleared once a success comes in.
            exerciseRepository.evaluateExerciseWithSingleChoiceSolution(answerSubmission)
                .map { Result.Success(it) as Result<AnswerData> }
                .onStart { emit(Result.Empty()) }
                .applyRetry(retryController)
                .collect { result ->
                    mutableEvaluation.value = result
                    if (result is Result.Success) {
                        retryController.clearRetry("onEvaluationRequested")
                    }
                }
        }
    }

    private suspend fun buildAnswerSubmission(): ExerciseSolution {
        // Order comes from the displayed question list. An answer whose question id is not in that
        // list gets -1 from `indexOf`, so it sorts before every shown question.
        val orderedQuestionIds = questions.value.map { it.id }
        // `lessonId` and the current exercise must already be set here, because the `!!` calls
        // throw otherwise.
        return ExerciseSolution(
            lessonId = lessonId.value!!,
            exerciseId = currentExercise.value!!.id,
            sessionId = currentExercise.value!!.sessionId,
            answers = _selectedAnswerIdsByQuestionId.first()
                .map { SingleChoiceAnswer(it.key, it.value) }
                .toSet()
                // Keep the answers in the order the questions are shown
                .sortedWith(compareBy { orderedQuestionIds.indexOf(it.questionId) }),
        )
    }

    override suspend fun getAudio(): Audio? {
        // Suspends until an exercise is loaded, then returns its audio, which may be null.
        return currentExercise.filterNotNull().first().audio
    }

    // This method and the audio members below forward directly to the injected controller, which
    // the base class also receives.
    override fun playAudio(audio: Audio) {
        audioPlayerViewModel.playAudio(audio)
    }

    override fun queueAudio(audio: Audio, playImmediately: Boolean) {
        audioPlayerViewModel.queueAudio(audio, playImmediately)
    }

    override fun play() {
        audioPlayerViewModel.play()
    }

    override fun pausePlayback() {
        audioPlayerViewModel.pausePlayback()
    }

    override fun resume() {
        audioPlayerViewModel.resume()
    }

    override fun seekToPosition(position: Int) {
        audioPlayerViewModel.seekToPosition(position)
    }

    override fun setAudioPlayer(audioPlayer: AudioPlayer) {
        audioPlayerViewModel.setAudioPlayer(audioPlayer)
    }

    override val playerState: StateFlow<AudioPlayerState>
        get() = audioPlayerViewModel.playerState

    override fun setAutoPlay(autoPlay: Boolean) {
        audioPlayerViewModel.setAutoPlay(autoPlay)
    }

    override fun setMuted(muted: Boolean) {
        audioPlayerViewModel.setMuted(muted)
    }

    override val playbackInProgressFlow: StateFlow<Boolean>
        get() = audioPlayerViewModel.playbackInProgressFlow

    override val mutedFlow: StateFlow<Boolean>
        get() = audioPlayerViewModel.mutedFlow

    override val isPlayingFlow: StateFlow<Boolean>
        get() = audioPlayerViewModel.isPlayingFlow

    override fun release() {
        audioPlayerViewModel.release()
    }
}
