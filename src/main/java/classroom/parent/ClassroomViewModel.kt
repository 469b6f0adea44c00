/*
 * Declares the contract the classroom screens use: error, content-state and action-flow handling
 * plus menu visibility, the overlay permission, navigation requests and the current class, exposed
 * as a nullable StateFlow.
 */
package classroom.parent

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import app.content.ContentStateHolder
import com.belriria.student.model.classroom.ClassroomClass
import kotlinx.coroutines.flow.StateFlow

interface ClassroomViewModel : ErrorAwareViewModel, ContentStateHolder, ActionViewModel<ClassroomAction> {
    val showMenu: StateFlow<Boolean>
    fun setCanCurrentChildShowOverlayView(canShow: Boolean)
    fun requestMenu()
    fun navigateBack()
    fun navigateToShop()
    fun setClassroomClass(classroomClass: ClassroomClass)
    val classroomClass: StateFlow<ClassroomClass?>
}
