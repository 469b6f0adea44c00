/*
 * Steps a learner through the items of an exercise lesson, sending navigation and progress actions
 * and recording which validation-sheet tooltips were shown. A lesson passed to showLesson feeds a
 * distinct non-null flow, and each new lesson triggers navigateForwardInLessonFlow. That method
 * pauses audio, picks the item after the current one and sends a NavigateToLessonItem action. The
 * current item and the evaluated exercise id live in state flows shared by navigation and
 * progress, and an Exercise is only left once setLessonId has stored its id. Tooltip flags are
 * read from and written to the user settings repository, and failed saves register a retry.
 */
package app.di.player

import androidx.lifecycle.viewModelScope
import app.action.ActionFlow
import app.action.ActionFlowFactory
import app.audio.slowplayback.AudioPlayerController
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.lesson.FlowProgress
import app.lesson.LessonFlowProgressItem
import app.lesson.LessonItem
import app.user.repository.UserRepository
import app.user.settings.SettingKey
import app.user.settings.UserSettingsRepository
import com.belriria.student.model.learning.exercise.Exercise
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.lesson.ExerciseLesson
import com.belriria.student.model.learning.lesson.FlashCards
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class LessonItemContainerViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val audioPlayerViewModel: AudioPlayerController,
    val userSettingsRepository: UserSettingsRepository
) : BaseViewModelImpl(crashlytics = crashlytics, userRepository = userRepository), LessonItemContainerView {

    /**
     * Null before the first navigation and again after the last item, which is how progress code
     * detects the end of the lesson.
     */
    private val _currentLessonItem: MutableStateFlow<LessonItem?> = MutableStateFlow(null)
    /**
     * A plain var rather than a flow, so setInputEnabled sees whatever value is held when its
     * coroutine runs.
     */
    private var isEvaluationContainsGrammarHelper = false
    private val argument: MutableStateFlow<ExerciseLesson?> = MutableStateFlow(null)
    private val _currentEvaluatedExerciseId: MutableStateFlow<Long?> = MutableStateFlow(null)
    /**
     * Suspends readers until a lesson is set, and distinctUntilChanged keeps an equal lesson set
     * twice from restarting navigation.
     */
    private val lesson: Flow<ExerciseLesson> = argument.filterNotNull().distinctUntilChanged()

    override val actions: ActionFlow<LessonNavigationAction> = ActionFlowFactory.create(this)

    /**
     * The first emission moves from no current item to index 0, so showing a lesson opens its
     * first item.
     */
    init {
        viewModelScope.launch {
            lesson.collect {
                navigateForwardInLessonFlow()
            }
        }
    }

    override fun setInputEnabled(isEnabled: Boolean) {
        // Both tooltips also need the grammar-helper flag, and the registration flag picks which
        // of the two is offered.
        if (isEnabled) viewModelScope.launch {
            val isRegisteredAfterVersion5 = getUserSettingFlag(SettingKey.REGISTERED_WITH_AT_LEAST_APP_VERSION_5)
            if (isRegisteredAfterVersion5) {
                if (!getUserSettingFlag(SettingKey.VALIDATION_SHEET_DRAGGING_TOOLTIP_SHOWN) && isEvaluationContainsGrammarHelper) {
                    actions.send(LessonNavigationAction.StartValidationSheetDraggingTooltip)
                }
            } else {
                if (!getUserSettingFlag(SettingKey.VALIDATION_SHEET_MINI_GRAMMAR_TOOLTIP_SHOWN) && isEvaluationContainsGrammarHelper) {
                    actions.send(LessonNavigationAction.StartValidationSheetMiniGrammarTooltip)
                }
            }
        }
    }

    /**
     * Stores the value that setInputEnabled later checks before offering either tooltip.
     */
    override fun setSheetExpanded(isEvaluationContainsGrammarHelper: Boolean) {
        this.isEvaluationContainsGrammarHelper = isEvaluationContainsGrammarHelper
    }

    /**
     * Loading, clearing and hiding the sheet all advance the flow, so each of these calls can move
     * to the next item.
     */
    override fun showLoading() {
        navigateForwardInLessonFlow()
    }

    override fun clearExercise() {
        navigateForwardInLessonFlow()
    }

    override fun hideValidationSheet() {
        navigateForwardInLessonFlow()
    }

    override fun showValidationSheet() {
        // Marks the dragging tooltip as shown so setInputEnabled stops offering it.
        updateValidationSheetDraggingTooltipShownUserSetting()
    }

    override fun setLessonId(lessonId: Long?) {
        // The stored id is compared with the current Exercise id in navigateForwardInLessonFlow,
        // which gates leaving that exercise.
        _currentEvaluatedExerciseId.value = lessonId
    }

    override fun openChoiceDialog() {
        // Marks the mini grammar tooltip as shown.
        updateValidationSheetMiniGrammarTooltipShownUserSetting()
    }

    override fun showLesson(lesson: ExerciseLesson) {
        argument.value = lesson
    }

    override fun showEvaluationResult(expressionId: Long) {
        viewModelScope.launch {
            // Waits until some item is current, then reports progress with the given expression id
            // so flash cards point at that expression.
            val lessonItem = _currentLessonItem.filterNotNull().first()
            setLessonProgress(lessonItem, expressionId)
        }
    }

    fun navigateForwardInLessonFlow() {
        viewModelScope.launch {
            audioPlayerViewModel.pausePlayback()

            val lesson = lesson.first()
            val currentLessonItem = _currentLessonItem.firstOrNull()

            // With no current item indexOf gives -1, so the next index is 0. With 3 items and the
            // current one at index 2, getOrNull(3) returns null, which ends the lesson.
            val currentLessonItemIndex = lesson.lessonItems.indexOf(currentLessonItem)
            val nextLessonItem = lesson.lessonItems.getOrNull(currentLessonItemIndex + 1)

            // An exercise is only left once it is the one that has been evaluated
            if (currentLessonItem is Exercise) {
                // first() on a state flow returns its present value at once.
                val currentExercise = _currentEvaluatedExerciseId.first()
                if (currentExercise == null || currentExercise != currentLessonItem.id) {
                    return@launch
                }
            }

            // Set before sending the action so later calls start from the new item.
            _currentLessonItem.value = nextLessonItem
            if (nextLessonItem != null) {
                sendLessonItemAction(lesson, nextLessonItem)
            }
            // A null item here sends the result summary from setLessonProgress.
            setLessonProgress(nextLessonItem, null)
        }
    }

    private suspend fun getUserSettingFlag(setting: SettingKey): Boolean {
        // Only the first emitted value is read, so later changes to the setting are not observed.
        return userSettingsRepository.getSetting(setting, false).first()
    }

    private fun sendLessonItemAction(lesson: ExerciseLesson, lessonItem: LessonItem) {
        actions.send(
            LessonNavigationAction.NavigateToLessonItem(
                lessonId = lesson.id,
                lessonItem = lessonItem,
                isFirstItem = lesson.lessonItems.indexOf(lessonItem) == 0
            )
        )
    }

    /**
     * Sends progress as an index into lessonFlowProgressItemList, with the list size as the
     * maximum.
     */
    suspend fun setLessonProgress(lessonItem: LessonItem?, evaluatedExerciseId: Long?) {
        val lessonItems = lesson.first().lessonFlowProgressItemList
        var currentItemIndex = -1
        when (lessonItem) {
            is FlashCards -> {
                // Without an evaluated id the first expression is used, and first() throws on a
                // card set with no expressions.
                val evaluatedExpressionId = evaluatedExerciseId ?: lessonItem.expressions.first().id

                currentItemIndex = lessonItems.indexOfFirst { lessonFlowItem ->
                    lessonFlowItem is Expression && lessonFlowItem.id == evaluatedExpressionId
                }
            }
            null -> {
                actions.send(LessonNavigationAction.NavigateToLessonResultSummary)
                // At the end, progress equals the size, for example 5 of 5.
                currentItemIndex = lessonItems.size
            }
            else -> {
                // The cast throws for items that are not LessonFlowProgressItem, and an item
                // absent from the list gives -1.
                currentItemIndex = lessonItems.indexOf(lessonItem as LessonFlowProgressItem)
            }
        }
        actions.send(
            LessonNavigationAction.SetLessonProgress(
                FlowProgress(
                    currentProgress = currentItemIndex,
                    maxProgress = lessonItems.size
                )
            )
        )
    }

    private fun updateValidationSheetDraggingTooltipShownUserSetting() {
        viewModelScope.launch {
            userSettingsRepository.saveSettings(
                settings = mapOf(
                    SettingKey.VALIDATION_SHEET_DRAGGING_TOOLTIP_SHOWN to true
                )
            ).processErrors {
                // On failure a retry is registered under this key that runs the whole save again.
                setRetry("updateValidationSheetDraggingTooltipShownUserSetting") {
                    updateValidationSheetDraggingTooltipShownUserSetting()
                }
            }.collect()
        }
    }

    private fun updateValidationSheetMiniGrammarTooltipShownUserSetting() {
        viewModelScope.launch {
            userSettingsRepository.saveSettings(
                settings = mapOf(
                    SettingKey.VALIDATION_SHEET_MINI_GRAMMAR_TOOLTIP_SHOWN to true
                )
            ).processErrors {
                // This retry is registered under the key "updateSettings", not the method name.
                setRetry("updateSettings") {
                    updateValidationSheetMiniGrammarTooltipShownUserSetting()
                }
            }.collect()
        }
    }
}
