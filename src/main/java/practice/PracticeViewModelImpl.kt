/*
 * Feeds the practice screen's timer banner from two inputs: whether the current child screen
 * allows an overlay, and the loaded user. It also turns shop clicks into a navigation action.
 * Other ContentStateHolder members are delegated to the learning timer.
 */
package practice

import app.action.ActionFlowFactory
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import app.content.ContentStateHolder
import app.content.TimerVisibility
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

class PracticeViewModelImpl (
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    learningTimer: ContentStateHolder
) : BaseViewModelImpl(crashlytics, userRepository), PracticeViewModel, ContentStateHolder
by learningTimer {

    override val actions = ActionFlowFactory.create<PracticeAction>(this)

    // Starts as null, so the banner stays UNINITIALIZED until setCanShowOverlay is first called.
    private val canCurrentChildShowOverlayView = MutableStateFlow<Boolean?>(null)

    // filterNotNull holds combine back until both the overlay flag and the user exist. stateIn
    // keeps the result in viewModelScope and starts it at UNINITIALIZED.
    private val timerVisibility = combine(
        canCurrentChildShowOverlayView.filterNotNull(),
        userRepository.getUser(100L).filterNotNull()
    ) { canShowOverlay, user -> TimerVisibilityMapper().invoke(canShowOverlay = canShowOverlay, user = user) }.stateIn(viewModelScope, whileViewSubscribed, TimerVisibility.UNINITIALIZED)

    override val bannerState: StateFlow<TimerVisibility>
        get() = timerVisibility

    override fun setCanShowOverlay(canShowOverlay: Boolean) {
        canCurrentChildShowOverlayView.value = canShowOverlay
    }

    override fun onShopClicked() {
        actions.send(PracticeAction.NavigateToShop)
    }
}
