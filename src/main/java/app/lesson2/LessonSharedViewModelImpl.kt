/*
 * A view model shared by a lesson's screens: it holds the lesson, its arguments, the current
 * lesson or exercise id and the latest exercise result in state flows, and turns user input into
 * one-shot actions and navigation events. loadLesson stores the arguments and launches
 * GetLessonCoroutine. Once lessonState holds a lesson, a collector started in init clears loading,
 * copies the lesson type, marks the lesson ready and calls start(). Lesson events go through
 * lessonEvents to LessonEventCollector, which waits for a lesson and then chooses between the
 * intro and the volume check. showState stores an exercise result, from which lessonItems and the
 * validation sound are derived.
 */
package app.lesson2

import androidx.lifecycle.viewModelScope
import app.content.TimerVisibility
import app.expression3.toTranscriptItems
import app.injection.LessonContent2
import app.lesson.toIntroEvent
import app.lesson.toLessonIntroArgs
import app.lessoncontent.LessonItemUiModel
import app.model.Result
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.lesson.Lesson
import com.belriria.student.model.user.User
import analytics2.Analytics
import chatbot.ui.ChatbotFragmentArgs
import androidx.navigation.NavDirections
import app.action.ActionFlow
import app.action.ActionFlowFactory
import app.audio.slowplayback.AudioPlayer
import app.audio.slowplayback.VolumeMonitor
import app.base.BaseViewModelImpl
import app.content.ContentStateHolder
import app.crashlytics.ExceptionRecorder
import app.lesson.FlowProgress
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import app.user.settings.UserSettingsRepository
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModelImpl
import com.belriria.student.model.learning.exercise.Exercise
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.lesson.ExerciseLesson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * ContentStateHolder members, start() among them, are delegated to contentStateHolder. The two
 * validation sound strings become Audio URLs played after an answer is evaluated.
 */
open class LessonSharedViewModelImpl constructor(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    val lessonRepository: lesson.repository.LessonRepository,
    private val audioPlayer: AudioPlayer,
    val userSettingsRepository: UserSettingsRepository,
    val settings: AppSettingsRepository,
    private val correctValidationSound: String,
    private val incorrectValidationSound: String,
    val contentStateHolder: ContentStateHolder,
    val analytics: Analytics,
    val audioMonitor: VolumeMonitor
) : BaseViewModelImpl(crashlytics, userRepository), LessonSharedViewModel, ContentStateHolder by contentStateHolder {

    override val actions: ActionFlow<LessonAction> = ActionFlowFactory.create(this)
    /**
     * Stays null until loadLesson runs. lessonArguments exposes it as a read-only view.
     */
    val lessonArgumentsFlow = MutableStateFlow<LessonArguments?>(null)
    val lessonArguments: StateFlow<LessonArguments?> get() = lessonArgumentsFlow
    /**
     * Only onLessonUpdated sets this, and it only sets it to true.
     */
    val isReadyFlow = MutableStateFlow(false)
    val lessonState = MutableStateFlow<Lesson?>(null)
    @JvmName("getLessonStateFlow")
    fun getLessonFlow(): Flow<Lesson?> = lessonState
    private val lessonIntroFinishedState = MutableStateFlow(false)
    /**
     * -1 stands for "no id". Both lesson ids and exercise ids are written here, and
     * setShouldShowCheckButtonForExercise compares against it.
     */
    private val lessonIdState = MutableStateFlow(-1L)
    /**
     * Changed only by setShouldShowCheckButtonForExercise, so the check button follows the
     * exercise that is current when that coroutine runs.
     */
    private val checkButtonVisibility = MutableStateFlow(false)
    private val userSettings get() = userSettingsRepository
    override val currentLessonId: StateFlow<Long> get() = lessonIdState
    override val currentIndex = MutableStateFlow(0L)
    override val selectedLessonId = MutableSharedFlow<Long>()
    /**
     * Starts as Empty and goes back to Empty in dismissDialog. lessonItems, the validation sound
     * and playAudio are all read from it.
     */
    override val dataState = MutableStateFlow<Result<LessonContent2>>(Result.Empty())
    /**
     * Eagerly shared, so every dataState value is mapped even with no UI collector. Any result
     * other than Success, including the initial Empty, gives an empty list.
     */
    override val lessonItems: StateFlow<List<LessonItemUiModel>> = ComponentListFlow(dataState).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    override val isLoading = MutableStateFlow(false)
    override val isAudioEnabled = MutableStateFlow(true)
    override val currentItem = MutableStateFlow(FlowProgress(0, 0))
    override val isSubmitEnabled: StateFlow<Boolean> get() = checkButtonVisibility
    override val lessonType = MutableStateFlow(LessonType.LEVEL_UP)
    override val lesson: StateFlow<Lesson?> get() = lessonState
    /**
     * With a buffer of one, tryEmit from the non-suspending callbacks succeeds while a collector
     * is still busy with the previous id. There is no replay, so an id emitted with no collector
     * is dropped.
     */
    override val navigationEvents = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    override val isReadyToStart: StateFlow<Boolean> get() = isReadyFlow
    override val isFinished = MutableStateFlow(false)
    /** Where the lesson screen goes next: the item container of an exercise lesson. */
    override val navigationActions: Flow<NavDirections> = lessonState.filterNotNull().map { it.toDirections() }
    /**
     * A lesson without a title shows its name instead.
     */
    override val toolbarTitle: Flow<String> = lessonState.filterNotNull().map { it.title ?: it.name }

    /**
     * The type and arguments are set synchronously, before the fetch starts, so observers see the
     * new lesson type at once.
     */
    override fun loadLesson(arguments: LessonArguments) {
        lessonType.value = arguments.lessonType
        lessonArgumentsFlow.value = arguments
        // LessonArgumentsCollector launches its own coroutine for the fetch, so this coroutine
        // ends right after emitting.
        viewModelScope.launch { LessonArgumentsCollector().emit(arguments) }
    }

    override fun showState(result: Result<LessonContent2>) {
        dataState.value = result
        // The sound is decided in a coroutine because the silent-mode setting and the current id
        // are read from flows.
        viewModelScope.launch { ExerciseAudioCollector().emit(result) }
    }

    /**
     * Suspends until a lesson is loaded. The lesson must be an ExerciseLesson and must contain an
     * Exercise with this id, otherwise the cast or first() throws.
     */
    override suspend fun fetchExercise(id: Long): Exercise =
        (lessonState.filterNotNull().first() as ExerciseLesson).lessonItems.first { it is Exercise && it.id == id } as Exercise

    override fun setLessonId(lessonId: Long?) { lessonIdState.value = lessonId ?: -1L }
    /**
     * Exercise ids share the lesson id state, so the check button and onNextClicked follow
     * whichever id was set last.
     */
    override fun setExerciseId(exerciseId: Long?) = setLessonId(exerciseId)
    /**
     * The answer's correctness is used directly as the check button visibility, and only if
     * selectedIndex is still the current id.
     */
    override fun updateProgress(selectedIndex: Long, isCorrect: Boolean) = setShouldShowCheckButtonForExercise(selectedIndex, isCorrect)
    /**
     * A null id emits nothing.
     */
    override fun onExerciseAnswerReady(exerciseId: Long?) { if (exerciseId != null) navigationEvents.tryEmit(exerciseId) }
    /** The check button: the current exercise validates itself (POST 2/evaluate/exercise/{id}). */
    override fun onNextClicked() { navigationEvents.tryEmit(lessonIdState.value) }
    /**
     * Cleared again when a lesson arrives in onLessonUpdated.
     */
    override fun showLoading() { isLoading.value = true }
    /** The item container's view is up: the lesson is shown (its intro or the volume check follow). */
    override fun retryLoad() { lessonEvents.tryEmit(LessonEvent.LESSON_SHOWN) }
    /**
     * Does nothing before a lesson is loaded. Unlike the collector, it does not call start().
     */
    override fun refresh() { lessonState.value?.let { onLessonUpdated(it) } }
    override fun setSelectedItem(item: FlowProgress) { currentItem.value = item }
    /**
     * Every other choice is ignored here.
     */
    override fun onChoiceSelected(choice: Choice) { if (choice == Choice.LEAVE_LESSON) actions.send(LessonAction.Close) }
    override fun onChoiceTypeSelected(choiceType: ChoiceType) = actions.send(LessonAction.ShowChoiceDialog(choiceType))
    override fun onExpressionClicked(expression: Expression) = actions.send(LessonAction.NavigateToFlashCardBottomSheet(expression))
    /**
     * Back in the lesson (LessonActivity's BackPressCallbackLambda) asks whether to leave it, in the timer variant (whose dialog
     * pauses the timer) when the lesson shows its timer; a finished lesson (its summaries) just closes.
     */
    override fun onPreviousClicked() { viewModelScope.launch {
        // Example: a non-Pro user in a LEVEL_UP lesson gets true, so the timer variant of the
        // dialog is shown. A Pro user, or a PLACEMENT_TEST lesson, gets false.
        val hasTimer = TimerEligibilityFunction()(userRepository.getCurrentUser(), lessonType.value)
        actions.send(if (isFinished.value) LessonAction.Close else LessonAction.ShowChoiceDialog(
            if (hasTimer) ChoiceType.LeaveLessonConfirmationForTimer else ChoiceType.LeaveLessonConfirmation))
    } }
    /** Called as a screen comes back over the lesson (the chat's resume, "stay"); asks nothing, the learning time counts down again. */
    override fun onBackPressed() = start()
    public override fun onCleared() = super.onCleared()
    override fun stopAudio() = audioPlayer.stop()
    /**
     * Plays only when the last result is a Success with a non-null solutionAudio. Otherwise it
     * does nothing.
     */
    override fun playAudio() { (dataState.value as? Result.Success)?.data?.solutionAudio?.let { audioPlayer.load(it) } }
    /** The chat closed: its progress and reached goals go on to the lesson's result summary. */
    override fun updateFilters(position: Int, filters: Set<String>) { viewModelScope.launch { NavigateToLessonResultSummary(this@LessonSharedViewModelImpl, position, filters)() } }
    override fun release() = audioPlayer.stop()
    override fun onStop() = audioPlayer.pause()
    /**
     * Resetting to Empty also empties lessonItems, and ExerciseAudioCollector ignores it.
     */
    override fun dismissDialog() { dataState.value = Result.Empty() }
    override fun setFavouriteState(model: FlashCardsPagerViewModelImpl.ExpressionsFavouriteState) = Unit
    override fun hideKeyboard() = actions.send(LessonAction.HideKeyboard)
    override fun onTimerClicked() = actions.send(LessonAction.NavigateToShop)
    /**
     * Unlike updateFilters, it passes no position and no filters to the result summary.
     */
    override fun navigateToLessonResultSummary() { viewModelScope.launch { NavigateToLessonResultSummary(this@LessonSharedViewModelImpl, null, emptySet())() } }

    /**
     * Declared above init because properties and init blocks run in text order; the collector
     * launched in init needs this flow to be assigned already.
     */
    val lessonEvents = MutableSharedFlow<LessonEvent>(extraBufferCapacity = 1)

    init {
        // A StateFlow skips a value equal to the current one, so setting the same lesson again
        // does not rerun onLessonUpdated or start().
        viewModelScope.launch { lessonState.filterNotNull().collect(LessonUpdateCollector()) }
        // Events are handled one after another. An event sent before a lesson exists waits in
        // LessonEventCollector until one arrives, and further events queue in the one-slot buffer.
        viewModelScope.launch { lessonEvents.collect(LessonEventCollector()) }
    }

    /**
     * Runs for every new lesson and from refresh. It never sets isReadyFlow back to false.
     */
    private fun onLessonUpdated(value: Lesson) {
        isLoading.value = false
        lessonType.value = value.type
        isReadyFlow.value = true
    }

    private var normalAudioFile: String? = null

    private var slowAudioFile: String? = null

    /**
     * Обработчик событий урока: показ интро урока или его завершение
     */
    inner class LessonEventCollector : FlowCollector<LessonEvent> {
        override suspend fun emit(value: LessonEvent) {
            val lesson = lessonState.filterNotNull().first()
            val args = lesson.toLessonIntroArgs()
            // When the lesson yields no intro event, the whole event is dropped, including the
            // volume check.
            val lessonIntroEvent = args.toIntroEvent() ?: return

            when (value) {
                LessonEvent.LESSON_SHOWN -> {
                    // The setting is keyed by the intro event and defaults to false. False shows
                    // the intro; true skips it and goes straight to the volume check.
                    val isFastToFrame = userSettings.getSetting(lessonIntroEvent, false).first()
                    if (isFastToFrame.not()) actions.send(
                        LessonAction.NavigateToLessonIntro(lesson)
                    ) else viewModelScope.launch {
                        CheckAudioVolumeFunction(this@LessonSharedViewModelImpl).invoke()
                    }
                }
                LessonEvent.LESSON_INTRO_FINISHED -> {
                    // first() on a StateFlow returns its current value at once.
                    val b = lessonIntroFinishedState.first()
                    if (b) {
                        onIntroFinished()
                    }
                    // Recording that the intro finished runs in its own coroutine, so the volume
                    // check below does not wait for it.
                    viewModelScope.launch { UpdateLessonIntroFinishedJob(this@LessonSharedViewModelImpl, lessonIntroEvent).invoke() }

                    viewModelScope.launch {
                        CheckAudioVolumeFunction(this@LessonSharedViewModelImpl).invoke()
                    }
                }
                else -> Unit
            }
        }
    }

    inner class LessonArgumentsCollector : FlowCollector<LessonArguments> {
        override suspend fun emit(value: LessonArguments) {
            // The fetch gets its own coroutine in viewModelScope, so emit returns at once.
            viewModelScope.launch {
                GetLessonCoroutine(this@LessonSharedViewModelImpl).invoke()
            }
        }
    }

    // Проигрывает аудио упражнения, если беззвучный режим выключен
    inner class ExerciseAudioCollector : FlowCollector<Result<LessonContent2>> {
        override suspend fun emit(value: Result<LessonContent2>) {
            // Loading, empty and failed results play nothing.
            if (value !is Result.Success<*>) return
            // Only the current value of the setting is read, once per result.
            if (settings.silentModeEnabled.first()) return

            val content = value.data as LessonContent2
            val lessonContentId = lessonIdState.first()
            // Example: a Success whose content has isCorrect true loads correctValidationSound;
            // false loads incorrectValidationSound.
            val expectedAudio = Audio(
                url = if (content.isCorrect) {
                    correctValidationSound
                } else {
                    incorrectValidationSound
                },
            )

            // Every kind of content takes the else branch and loads the validation sound.
            with(content) {
                when (this) {
                    else -> audioPlayer.load(expectedAudio)
                }

            }
        }
    }

    inner class LessonUpdateCollector : FlowCollector<Lesson> {
        /**
         * Called by the init collector for each new non-null lesson.
         */
        override suspend fun emit(value: Lesson) {
            onLessonUpdated(value)
            // The learning time counts down while the lesson runs (not again from refresh, as the lesson's screen pauses or is left).
            start()
        }
    }

    /**
     * Показывает или скрывает кнопку проверки, если упражнение всё ещё текущее
     */
    fun setShouldShowCheckButtonForExercise(exerciseId: Long, shouldShow: Boolean) {
        // Example: with current id 5, a call for id 4 leaves the button unchanged, while a call
        // for id 5 with true shows it.
        viewModelScope.launch {
            val lessonContentId = lessonIdState.first()
            if (exerciseId == lessonContentId) checkButtonVisibility.value = shouldShow
        }
    }

    /**
     * Runs only when LESSON_INTRO_FINISHED finds lessonIntroFinishedState true.
     */
    private fun onIntroFinished() {
        viewModelScope.launch { CheckAudioVolumeFunction(this@LessonSharedViewModelImpl).invoke() }
    }

    /**
     * Таймер используется, если пользователь не Pro и урок не является
     * [LessonType.PLACEMENT_TEST], [LessonType.ONBOARDING_LESSON] или [LessonType.BONUS_LESSON]
     */
    protected class TimerEligibilityFunction {
        /**
         * Example: a non-Pro user in a BONUS_LESSON gets false. A non-Pro user in any type outside
         * the three listed gets true.
         */
        suspend operator fun invoke(input1: User, input2: LessonType): Boolean {
            return input1.isPro.not() && listOf(
                LessonType.PLACEMENT_TEST,
                LessonType.ONBOARDING_LESSON,
                LessonType.BONUS_LESSON,
            ).contains(input2).not()
        }
    }

    /**
     * Passes on only Success results, narrowed to Result.Success, and drops every other result. It
     * is the upstream of ExerciseDataFlow.
     */
    protected class FilterIsInstanceFlow(
        private val flow: Flow<Result<LessonContent2>>,
    ) : Flow<Result.Success<LessonContent2>> {
        override suspend fun collect(collector: FlowCollector<Result.Success<LessonContent2>>) {
            return flow.collect(FilterIsInstanceCollector(collector))
        }
    }

    protected class FilterIsInstanceCollector(
        private val collector: FlowCollector<Result.Success<LessonContent2>>,
    ) : FlowCollector<Result<LessonContent2>> {
        override suspend fun emit(value: Result<LessonContent2>) {
            if (value is Result.Success) {
                collector.emit(value)
            }
        }
    }

    /**
     * Emits the lessonType of each LessonArguments value, one per upstream value.
     */
    protected class LessonTypeFlow(
        private val flow: Flow<LessonArguments>,
    ) : Flow<LessonType> {
        override suspend fun collect(collector: FlowCollector<LessonType>) {
            return flow.collect(LessonTypeCollector(collector))
        }
    }

    protected class LessonTypeCollector(
        private val collector: FlowCollector<LessonType>,
    ) : FlowCollector<LessonArguments> {
        override suspend fun emit(value: LessonArguments) {
            val lessonType = value.lessonType

            collector.emit(lessonType)
        }
    }

    /**
     * Emits SHOW for true and HIDE for false, one per upstream value.
     */
    protected class VisibilityFlow(
        val flow: Flow<Boolean>,
    ) : Flow<TimerVisibility> {
        override suspend fun collect(collector: FlowCollector<TimerVisibility>) {
            return flow.collect(VisibilityCollector(collector))
        }
    }

    protected class VisibilityCollector(
        private val collector: FlowCollector<TimerVisibility>,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            val visibility = if (value) {
                TimerVisibility.SHOW
            } else {
                TimerVisibility.HIDE
            }

            collector.emit(visibility)
        }
    }

    /**
     * Like LessonTypeFlow, emits each argument value's lessonType unchanged.
     */
    protected class LessonTypeMapFlow(
        private val flow: Flow<LessonArguments>,
    ) : Flow<LessonType> {
        override suspend fun collect(collector: FlowCollector<LessonType>) {
            return flow.collect(LessonTypeMapCollector(collector))
        }
    }

    protected class LessonTypeMapCollector(
        private val collector: FlowCollector<LessonType>,
    ) : FlowCollector<LessonArguments> {
        override suspend fun emit(value: LessonArguments) {
            val lessonType = value.lessonType

            collector.emit(lessonType)
        }
    }

    /**
     * Unwraps each Success to its LessonContent2. Only Success values reach it, through
     * FilterIsInstanceFlow.
     */
    protected class ExerciseDataFlow(
        private val flow: FilterIsInstanceFlow,
    ) : Flow<LessonContent2> {
        override suspend fun collect(collector: FlowCollector<LessonContent2>) {
            return flow.collect(ExerciseDataCollector(collector))
        }
    }

    protected class ExerciseDataCollector(
        private val collector: FlowCollector<LessonContent2>,
    ) : FlowCollector<Result.Success<LessonContent2>> {
        override suspend fun emit(value: Result.Success<LessonContent2>) {
            val lessonPlaceholder = value.data

            collector.emit(lessonPlaceholder)
        }
    }

    /**
     * Emits one Boolean for each successful result.
     */
    protected class HasContentFlow(
        private val flow: ExerciseDataFlow,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            return flow.collect(HasContentCollector(collector))
        }
    }

    protected class HasContentCollector(
        private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<LessonContent2> {
        override suspend fun emit(value: LessonContent2) {
            val lessonPlaceholder = value

            // Example: empty solution, null translatedSolution and one component give true. All
            // three null or empty give false.
            val hasContent = lessonPlaceholder.solution.isNullOrEmpty().not() ||
                lessonPlaceholder.translatedSolution.isNullOrEmpty().not() ||
                lessonPlaceholder.components.isNullOrEmpty().not()

            collector.emit(hasContent)
        }
    }

    /**
     * Emits true only for Result.Empty. Success and any other result give false.
     */
    protected class ErrorStateFlow(
        private val flow: Flow<Result<LessonContent2>>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            return flow.collect(ErrorStateCollector(collector))
        }
    }

    protected class ErrorStateCollector(
        private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Result<LessonContent2>> {
        override suspend fun emit(value: Result<LessonContent2>) {
            val isFailure = value is Result.Empty

            collector.emit(isFailure)
        }
    }

    protected class ResultFlow(
        private val flow: Flow<Result<LessonContent2>>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            return flow.collect(ResultCollector(collector))
        }
    }

    protected class ResultCollector(
        private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Result<LessonContent2>> {
        override suspend fun emit(value: Result<LessonContent2>) {
            // Example: Empty gives true, as does Success. Any other result gives false.
            val isSuccess = when (value) {
                is Result.Success<*> -> true
                is Result.Empty -> true
                else -> false
            }

            collector.emit(isSuccess)
        }
    }

    /**
     * Backs lessonItems. Each upstream result becomes one list.
     */
    protected class ComponentListFlow(
        private val flow: Flow<Result<LessonContent2>>,
    ) : Flow<List<LessonItemUiModel>> {
        override suspend fun collect(collector: FlowCollector<List<LessonItemUiModel>>) {
            return flow.collect(ComponentListCollector(collector))
        }
    }

    protected class ComponentListCollector(
        private val collector: FlowCollector<List<LessonItemUiModel>>,
    ) : FlowCollector<Result<LessonContent2>> {
        override suspend fun emit(value: Result<LessonContent2>) {
            val lessonItems = if (value is Result.Success) {
                val list = value.data.components
                // A Success with null components gives an empty list, the same as a non-Success
                // result.
                list?.toTranscriptItems(true) ?: emptyList()
            } else {
                emptyList()
            }

            collector.emit(lessonItems)
        }
    }
}

/** The first screen of a loaded lesson: the item container of an exercise lesson, or the chatbot. */
private fun Lesson.toDirections(): NavDirections = when (this) {
    is app.lesson.ChatbotLesson -> androidx.navigation.ActionOnlyNavDirections(com.application.xeropan.R.id.action_global_chatbotFragment).let { a ->
        object : NavDirections by a { override val arguments get() = ChatbotFragmentArgs(chatbot).toBundle() } }
    else -> object : NavDirections {
        // The chatbot branch above keeps the delegated actionId and only overrides arguments. Here
        // the action is fixed, and the arguments getter builds a fresh bundle on each read.
        override val actionId = com.application.xeropan.R.id.action_global_lessonItemContainerFragment
        // Every non-chatbot lesson is cast to ExerciseLesson here, so any other type throws when
        // the arguments are read.
        override val arguments get() = app.di.player.LessonItemContainerFragmentArgs(this@toDirections as ExerciseLesson).toBundle()
    }
}
