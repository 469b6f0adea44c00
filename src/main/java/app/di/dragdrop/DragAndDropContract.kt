/*
 * Defines the screen model that the drag components talk to: a single-method dispatcher accepting
 * DragAction values, combined with the audio exercise model and state flows of source answers and
 * target items.
 */
package app.di.dragdrop

import app.dragdrop.DragAndDropItem
import app.dragdrop.PotentialAnswer
import app.exercise.subscriptions.AudioExerciseViewModel
import app.injection.LessonContent2
import com.belriria.student.model.learning.exercise.DragAndDropExercise
import kotlinx.coroutines.flow.StateFlow

fun interface DragAndDropDispatcher {
    fun dispatch(action: DragAction)
}

interface DragAndDropContract : DragAndDropDispatcher, AudioExerciseViewModel<DragAndDropExercise, LessonContent2> {
    val sourceItems: StateFlow<List<PotentialAnswer>>

    val targetItems: StateFlow<List<DragAndDropItem>>
}

/** The screen model under the name the drag listeners take it by. */
typealias DragAndDropScreenModel = DragAndDropContract
