/*
 * Declares what a debug lessons view model exposes: a list of checkable exercise items, a nullable
 * TypedItem state and an event flow, plus three calls a screen makes.
 */
package app.factory.debug

import app.base.ErrorAwareViewModel
import com.belriria.student.feature.debug.lessons.DebugLessonsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import app.model.TypedItem

interface DebugLessonsView : ErrorAwareViewModel {
    val exerciseItems: StateFlow<List<DebugListItem>>
    val uiState: StateFlow<TypedItem?>
    val events: Flow<DebugLessonsEvent>

    fun selectExerciseType(item: DebugListItem)
    fun setContentType(id: Int)
    fun dismiss()
}
