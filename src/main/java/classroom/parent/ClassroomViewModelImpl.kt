/*
 * Implements the classroom view model: menu and navigation requests are emitted as ClassroomAction
 * values on one action flow, the current class sits in a state flow, and banner visibility is
 * derived from the overlay flag and the user. ContentStateHolder members come from the injected
 * learningTimer, except bannerState, which this class overrides.
 */
package classroom.parent

import androidx.lifecycle.viewModelScope
import app.action.ActionFlow
import app.action.actionFlow
import app.base.BaseViewModelImpl
import app.content.ContentStateHolder
import app.content.TimerVisibility
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import com.belriria.student.model.classroom.ClassroomClass
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

class ClassroomViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    learningTimer: ContentStateHolder
) : BaseViewModelImpl(crashlytics, userRepository), ClassroomViewModel,
    ContentStateHolder by learningTimer {

    override val actions: ActionFlow<ClassroomAction> = actionFlow()

    val actionEvents: ActionFlow<ClassroomAction>
        get() = actions

    private val _classroomClass : MutableStateFlow<ClassroomClass?> = MutableStateFlow(null)
    override val classroomClass: StateFlow<ClassroomClass?> = _classroomClass.asStateFlow()

    /**
     * Starts as null so bannerState stays UNINITIALIZED until a child screen reports whether it
     * can show the overlay.
     */
    private val canCurrentChildShowOverlayView: MutableStateFlow<Boolean?> =
        MutableStateFlow(null)
    /**
     * Emits only once both inputs are non-null; a pro user always gets HIDE, otherwise the flag
     * decides, e.g. isPro false with canShow true gives SHOW. Eagerly starts collecting as the
     * view model is built.
     */
    override val bannerState: StateFlow<TimerVisibility> =
        canCurrentChildShowOverlayView.filterNotNull().combine(userRepository.get(100L).filterNotNull()) { canShow, user ->
            if (user.isPro) {
                TimerVisibility.HIDE
            } else if (canShow) {
                TimerVisibility.SHOW
            } else {
                TimerVisibility.HIDE
            }
        }.stateIn(
            viewModelScope, SharingStarted.Eagerly,
            TimerVisibility.UNINITIALIZED
        )

    private val _showMenu: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val showMenu: StateFlow<Boolean> = _showMenu.asStateFlow()

    override fun setCanCurrentChildShowOverlayView(canShow: Boolean) {
        canCurrentChildShowOverlayView.value = canShow
    }

    override fun requestMenu() {
        actions.emit(ClassroomAction.ShowMenu)
    }

    override fun navigateBack() {
        actions.emit(ClassroomAction.NavigateBack)
    }

    override fun setClassroomClass(classroomClass: ClassroomClass) {
        _classroomClass.value = classroomClass
        // The menu flag is true only for a class whose dktInfo is null, and it is recomputed on
        // every call.
        _showMenu.value = classroomClass.dktInfo == null
    }

    override fun navigateToShop() {
        actions.emit(ClassroomAction.NavigateToShop)
    }
}
