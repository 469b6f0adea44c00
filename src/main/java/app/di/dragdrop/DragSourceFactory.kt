/*
 * Creates a drag and drop model bound to a coroutine scope, starting from the given source
 * answers.
 */
package app.di.dragdrop

import app.dragdrop.PotentialAnswer
import app.dragdrop2.DragAndDropModelImpl
import kotlinx.coroutines.CoroutineScope

interface DragSourceFactory {

    fun create(scope: CoroutineScope, initialSourceList: List<PotentialAnswer>): DragAndDropModelImpl
}
