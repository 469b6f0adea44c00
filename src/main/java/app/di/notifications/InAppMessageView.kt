/*
 * Contract for the in-app message screen: the message is pushed in through setInAppMessage and
 * read back as a StateFlow, while the two button handlers emit InAppMessageAction values.
 */
package app.di.notifications

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.model.notification.Notification
import kotlinx.coroutines.flow.StateFlow

interface InAppMessageView : ErrorAwareViewModel, ActionViewModel<InAppMessageAction> {

    val inAppMessage: StateFlow<Notification?>

    fun setInAppMessage(inAppMessage: Notification)

    fun handlePrimaryAction()

    fun handleSecondaryAction()
}
