/*
 * Defines review screen state: a like/dislike choice that stays null until picked, editable
 * description text, a send-enabled flag, and the send command.
 */
package app.factory.reporting

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface LeaveReviewViewModel : ErrorAwareViewModel, ActionViewModel<LeaveReviewAction> {
    fun dislike()
    fun like()

    val isLiked: StateFlow<Boolean?>
    val description: MutableStateFlow<String?>

    val isSendEnabled: StateFlow<Boolean>
    fun onSendButtonClicked()
    
}
