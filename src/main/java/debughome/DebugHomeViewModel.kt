/*
 * The debug home screen's view model. User data comes from the repository as a state flow. The
 * lessons screen is reached by emitting directions on a shared flow, and the other screens by
 * sending actions through the action flow. Copying the version info pulses a toast flag. Only the
 * clipboard wrapper among the extra constructor arguments is used by the methods here.
 */
package debughome

import app.action.ActionFlow
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.base.BaseViewModelImpl
import clipboard.ClipboardManagerWrapper
import com.belriria.student.model.user.User
import com.belriria.student.model.user.createDefaultUser
import app.model.BuildFlavor
import app.crashlytics.ExceptionRecorder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import app.locale.AppLocaleController
import app.user.repository.UserRepository

class DebugHomeViewModel(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val appLocaleController: AppLocaleController,
    private val flavor: BuildFlavor,
    private val clipboardManager: ClipboardManagerWrapper
) : BaseViewModelImpl(crashlytics, userRepository), DebugHomeView {

	override fun clearSubscriptions() {
	}
	
	/**
	 * Nulls from the repository are dropped, so the default user stays until a real one arrives.
	 */
	override val user: StateFlow<User> = userRepository
		.get(100)
		.filterNotNull()
		.stateIn(viewModelScope, sharingStarted, User.createDefaultUser())

	/**
	 * One slot of extra buffer lets tryEmit succeed without suspending when no collector is ready;
	 * a second emit before collection is dropped.
	 */
	private var _navigationDirection = MutableSharedFlow<NavDirections>(extraBufferCapacity = 1)
	/**
	 * Exposed under the read-only SharedFlow type, so only this class can emit directions.
	 */
	override val navigationDirection: SharedFlow<NavDirections> = _navigationDirection
	
    /**
     * The lazy block runs on first access, and that access comes during construction, when
     * showCopySuccessToast below reads it.
     */
    private val _showCopySuccessToast: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(false)
    }
    /**
     * A read-only view of the toast flag: the view can observe it, but only copyVersionInfo writes
     * it.
     */
    override val showCopySuccessToast: StateFlow<Boolean> = _showCopySuccessToast.asStateFlow()



	/**
	 * Built with this view model as its owner. The open* methods call send from plain functions,
	 * so this ActionFlow's send does not suspend.
	 */
	override val actions = ActionFlow<DebugHomeAction>(this)
	
	override fun navigateToDebugLessons() {
		// tryEmit returns false instead of suspending if the buffer is full, and that result is
		// ignored.
		_navigationDirection.tryEmit(DebugHomeToDebugLessonsAction())
	}
	/**
	 * Each open* method sends exactly one action, and the fragment decides which screen to open
	 * for it.
	 */
	override fun openBranoLor(){
		actions.send(DebugHomeAction.OpenBranoLor)
	}
	override fun openInvalidLesson() {
		actions.send(DebugHomeAction.OpenInvalidLesson)
	}
    override fun openShop() {
		actions.send(DebugHomeAction.OpenShop)
	}
    override fun openLessonWithOldDate() {
		actions.send(DebugHomeAction.OpenLessonWithOldDate)
	}

    override fun copyVersionInfo() {
        // Copies a fixed version string, not one read from the build.
        clipboardManager.copyToClipboard("versionInfoClipData", "5.2.1 (1008537)")
        // reset right away so the toast can be triggered again
        _showCopySuccessToast.value = true
        _showCopySuccessToast.value = false
    }
	
}
