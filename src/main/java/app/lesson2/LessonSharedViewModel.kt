/*
 * Declares the lesson screen's shared view model contract. It joins error awareness, content-state
 * holding and a LessonAction stream with state flows for the lesson, its items, current position,
 * loading, audio, submit and readiness state. Alongside these it declares commands for choices,
 * navigation, audio playback, filters and loading. Callers observe the flows and drive changes
 * through the commands.
 */
package app.lesson2

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import app.content.ContentStateHolder
import app.injection.LessonContent2
import app.lesson.FlowProgress
import app.lessoncontent.LessonItemUiModel
import app.model.Result
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModelImpl
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.learning.exercise.Exercise
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.lesson.Lesson
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface LessonSharedViewModel : ErrorAwareViewModel, ContentStateHolder, ActionViewModel<LessonAction> {
    val lessonItems: StateFlow<List<LessonItemUiModel>>
    val currentLessonId: StateFlow<Long>
    val currentIndex: StateFlow<Long>
    val selectedLessonId: SharedFlow<Long>
    fun showLoading()
    fun updateProgress(selectedIndex: Long, isCorrect: Boolean)
    fun retryLoad()
    fun setSelectedItem(item: FlowProgress)
    fun onChoiceSelected(choice: Choice)
    fun onNextClicked()
    fun onPreviousClicked()
    fun onExpressionClicked(expression: Expression)
    fun onBackPressed()
    /**
     * Holds the same Result type that showState accepts.
     */
    val dataState: StateFlow<Result<LessonContent2>>
    fun onCleared()
    val isLoading: StateFlow<Boolean>
    fun onChoiceTypeSelected(choiceType: ChoiceType)
    fun setLessonId(lessonId: Long?)
    /**
     * The only suspending member, so callers need a coroutine to fetch an exercise.
     */
    suspend fun fetchExercise(id: Long): Exercise
    val isAudioEnabled: StateFlow<Boolean>
    fun stopAudio()
    val currentItem: StateFlow<FlowProgress>
    fun playAudio()
    val isSubmitEnabled: StateFlow<Boolean>
    fun updateFilters(position: Int, filters: Set<String>)
    fun release()
    fun setExerciseId(exerciseId: Long?)
    val lessonType: StateFlow<LessonType>
    fun refresh()
    fun onStop()
    fun dismissDialog()
    fun setFavouriteState(model: FlashCardsPagerViewModelImpl.ExpressionsFavouriteState)
    fun hideKeyboard()
    val lesson: StateFlow<Lesson?>
    fun loadLesson(arguments: LessonArguments)
    fun showState(result: Result<LessonContent2>)
    /**
     * Exposed as a mutable shared flow, so any holder of this interface can emit lesson ids,
     * unlike the read-only selectedLessonId.
     */
    val navigationEvents: MutableSharedFlow<Long>
    val isReadyToStart: StateFlow<Boolean>
    val isFinished: StateFlow<Boolean>
    /**
     * Typed as plain flows, so callers get no current-value access here, unlike the StateFlow
     * members.
     */
    val navigationActions: kotlinx.coroutines.flow.Flow<androidx.navigation.NavDirections>
    val toolbarTitle: kotlinx.coroutines.flow.Flow<String>
    fun onExerciseAnswerReady(exerciseId: Long?)
    fun onTimerClicked()
    fun navigateToLessonResultSummary()
}
