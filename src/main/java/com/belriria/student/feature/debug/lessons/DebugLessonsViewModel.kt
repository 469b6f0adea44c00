/*
 * Builds the debug list for one of two content types and turns the start action into a one-shot
 * navigation event. setContentType stores the mode and fills allListItems, and typeList combines
 * that list with the toggled selection so each row knows whether it is selected.
 * onStartButtonClicked reads the stored mode, so setContentType must run first for the intended
 * lesson to be chosen.
 */
package com.belriria.student.feature.debug.lessons

import androidx.lifecycle.viewModelScope
import com.belriria.student.model.core.DebugLesson
import app.factory.debug.DebugLessonsView
import app.factory.debug.DebugListItem
import java.util.EnumSet
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.model.BuildFlavor
import app.model.ExerciseType
import app.model.TypedItem
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import app.base.BaseViewModelImpl

class DebugLessonsViewModel @Inject constructor(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val flavor: BuildFlavor
) : BaseViewModelImpl(crashlytics, userRepository), DebugLessonsView {
    /**
     * The mode defaults to 0, so if setContentType has not been called, the start action opens
     * EXERCISE_LESSON.
     */
    private var mode = 0
    /**
     * A channel is used instead of a state flow, so each navigation command reaches a single
     * collector once and is not replayed.
     */
    private val _navigationCommand = Channel<DebugLessonNavigation>()
    private val navigationCommand = _navigationCommand.receiveAsFlow()
    private val _selectedItem = MutableStateFlow<TypedItem?>(null)
    private val selectedItem: StateFlow<TypedItem?> = _selectedItem

    override fun selectExerciseType(item: DebugListItem) {
        // Choosing the already selected type clears the selection to null, and choosing any other
        // type replaces it.
        _selectedItem.value = if (item.type == _selectedItem.value) null else item.type
    }

    private val allListItems: MutableStateFlow<List<TypedItem>> = MutableStateFlow(emptyList())
    /**
     * For example, the list [A, B] with B selected yields [DebugListItem(false, A),
     * DebugListItem(true, B)], and a change to either source recomputes the rows.
     */
    private val typeList = allListItems.combine(selectedItem) { list, selected ->
        list.map { DebugListItem(selected == it, it) }.toList()
    }.stateIn(viewModelScope, getWhileViewSubscribed(), emptyList())

    override val exerciseItems: StateFlow<List<DebugListItem>>
        get() = typeList
    override val events: Flow<DebugLessonNavigation>
        get() = navigationCommand

    override fun dismiss() = onStartButtonClicked()

    fun onStartButtonClicked() {
        viewModelScope.launch {
            // The lesson is chosen from the mode alone, not from the selected row, and any mode
            // other than 0 or 1 throws inside the launched coroutine.
            val lesson = when (mode) {
                0 -> DebugLesson.EXERCISE_LESSON
                1 -> DebugLesson.CHAT_BOT
                else -> throw IllegalArgumentException("Please handle other lesson types as well")
            }
            _navigationCommand.send(DebugLessonNavigation.OpenLesson(lesson))
        }
    }

    // 0 lists the exercise types, 1 lists the debug lessons available for the current flavor
    override fun setContentType(contentType: Int) {
        mode = contentType
        allListItems.value = when (contentType) {
            0 -> {
                ExerciseType.entries.sortedWith(DebugLessonIdComparator())
            }
            1 -> {
                when (flavor) {
                    // EnumSet.range includes both ends and follows declaration order, so it takes
                    // every constant declared between the two bounds.
                    BuildFlavor.STAGE -> EnumSet.range(DebugLesson.CHAT_BOT, DebugLesson.FILL_THE_GAP_SHARED_GRAMMAR).toList()
                    BuildFlavor.UAT -> EnumSet.range(DebugLesson.CHATBOT_EN_1, DebugLesson.CHATBOT_DE_2).toList()
                    else -> emptyList()
                }
            }
            else -> emptyList()
        }
    }

    /**
     * Sorts exercise types by id instead of by declaration order.
     */
    private class DebugLessonIdComparator : Comparator<ExerciseType> {
        override fun compare(o1: ExerciseType, o2: ExerciseType): Int = compareValues(o1.id, o2.id)
    }

    override val uiState: StateFlow<TypedItem?>
        get() = selectedItem
}
