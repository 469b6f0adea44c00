/*
 * Holds the review form and reports it. Like and dislike write a private choice flow, and the view
 * writes the description directly. Both feed a derived send-enabled flag. Sending tracks an
 * analytics event with the choice, the text and the current user id, then emits keyboard-hide,
 * result and close actions in that order.
 */
package app.factory.reporting

import app.action.ActionFlow
import app.action.ActionFlowFactory
import analytics2.Analytics
import analytics2.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LeaveReviewViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val analytics: Analytics,
) : BaseViewModelImpl(crashlytics, userRepository),
    LeaveReviewViewModel {

    override val actions: ActionFlow<LeaveReviewAction> = ActionFlowFactory.create(this)

    private val _isLiked = MutableStateFlow<Boolean?>(null)
    override val isLiked = _isLiked.asStateFlow()

    override val description = MutableStateFlow<String?>(null)

    /**
     * Enabled once a choice is made or the text has non-whitespace content. For example,
     * liked=null with "  " gives false, and liked=false with null gives true. The flag starts as
     * false.
     */
    override val isSendEnabled =
        combine(isLiked, description) { liked, description ->
            liked != null || description != null && description.isNotBlank()
        }.stateIn(viewModelScope, whileViewSubscribed, false)


    override fun onSendButtonClicked() {
        viewModelScope.launch {
            // Null when no choice was made, so the event can carry no type and only the message.
            val type =
                isLiked.value?.let { if (it) AnalyticsEvent.LeaveReview.FeedbackType.LIKE else AnalyticsEvent.LeaveReview.FeedbackType.DISLIKE }
            val message = description.value
            val userId = userRepository.getCurrentUser().id.toString()
            analytics.track(AnalyticsEvent.LeaveReview(type = type, message = message, userId = userId))

            actions.emit(LeaveReviewAction.HideKeyboard)
            actions.emit(LeaveReviewAction.SendResult)
            actions.emit(LeaveReviewAction.Close)
        }
    }

    override fun dislike() {
        _isLiked.value = false
    }

    override fun like() {
        _isLiked.value = true
    }
}
