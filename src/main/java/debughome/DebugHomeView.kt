/*
 * The debug home contract. The open* calls map onto DebugHomeAction values in the action flow, and
 * navigateToDebugLessons goes through navigationDirection instead. The view observes the user and
 * a toast flag.
 */
package debughome

import app.action.ActionViewModel
import androidx.navigation.NavDirections
import app.base.ErrorAwareViewModel
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract between the debug home screen and its view model; one-off screen actions go through the
 * action flow.
 */
interface DebugHomeView : ErrorAwareViewModel, ActionViewModel<DebugHomeAction> {
    fun clearSubscriptions()
    
    fun navigateToDebugLessons()
	
    fun openBranoLor()
    fun openInvalidLesson()
    fun openShop()
    fun openLessonWithOldDate()

    fun copyVersionInfo()
	
    /**
     * Always has a value: the implementation starts it with a default user.
     */
    val user: StateFlow<User>
    /**
     * Emits directions the screen should navigate to, once each.
     */
    val navigationDirection: SharedFlow<NavDirections>
    /**
     * Set true then false right away, so observers see a pulse rather than a lasting state.
     */
    val showCopySuccessToast: StateFlow<Boolean>
}
