/*
 * Builds each model by passing the scope and initial answers straight to the DragAndDropModelImpl
 * constructor, so every call gives a new instance.
 */
package app.di.dragdrop

import app.dragdrop.PotentialAnswer
import app.dragdrop2.DragAndDropModelImpl
import kotlinx.coroutines.CoroutineScope

class DragSourceFactoryImpl : DragSourceFactory {

    override fun create(scope: CoroutineScope, initialSourceList: List<PotentialAnswer>): DragAndDropModelImpl {
        return DragAndDropModelImpl(scope, initialSourceList)
    }
}
