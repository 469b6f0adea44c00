/*
 * Contract between the profile fragment and its view model. Lifecycle and click callbacks flow in,
 * screen state flows out as StateFlows, and one-off UiEffect actions come through ActionViewModel.
 * The fragment collects those actions and calls back into several of these methods when its
 * animations finish.
 */
package app.profile

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import app.content.TimerVisibility
import app.learning.LearningStats
import app.notification3.DropdownNotification
import com.belriria.student.model.user.User
import feature.onboarding.items.StatefulItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface ProfileView : ErrorAwareViewModel, ActionViewModel<UiEffect> {

    fun onStart()

    fun onStop()

    /**
     * Called by the action subscriber once the ring-chart animation routine completes.
     */
    fun onUserInfoAnimationEnd()

    fun onLevelTextViewFadeIn()

    /**
     * Passed by reference into the ring-chart animation routine, together with
     * onLevelTextViewFadeIn.
     */
    fun onLevelTextViewFadeOut()

    fun onHelpClicked()

    fun onEditClicked()

    fun onCertificatesClicked()

    fun onShareClicked()

    fun onUserSentAppReview()

    fun onLeaderboardClicked()

    fun setScrolledToBottom(scrolledToBottom: Boolean)

    val userFlow: StateFlow<User?>

    val learningResults: StateFlow<LearningStats?>

    val leaveReviewButtonVisibility: StateFlow<TimerVisibility>

    /**
     * Mutable, unlike the other state, so holders of this interface can write the previous user
     * directly.
     */
    val oldUser: MutableStateFlow<User?>

    val showOldLevel: StateFlow<Boolean>

    val dropdownNotification: StateFlow<DropdownNotification?>

    val showMissingFeatures: StateFlow<Boolean>

    fun onCloseClicked()

    val currentLanguage: StateFlow<StatefulItem<Int?>?>

    val currentLevel: StateFlow<StatefulItem<String>?>

    val isFirstLoading: StateFlow<Boolean>

    /**
     * Called after the profile settings tooltip has been aligned under the toolbar.
     */
    fun onFirstItemAnimationFinished()
}
