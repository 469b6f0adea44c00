/*
 * Sends deeplink actions from the processor's stream to a handler supplied by the caller, while
 * the lifecycle owner is at least STARTED. A null emission becomes NothingAction. Each action is
 * first checked against the current user's flags, and if the handler returns true the processor's
 * pending action is cleared.
 */
package app.deeplink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.deeplink2.DeeplinkHandler
import app.user.repository.UserRepository

import com.belriria.student.feature.deeplink.model.DeeplinkAction

import kotlinx.coroutines.launch

class DeeplinkActionObserverImpl(
    private val deeplinkProcessor: DeeplinkHandler,
    private val userRepository: UserRepository
) : DeeplinkActionObserver {

    override fun initDeeplinkDispatcher(
        lifecycleOwner: LifecycleOwner,
        actionHandler: (DeeplinkAction) -> Boolean
    ) {

        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the owner drops below STARTED and starts again when it
            // returns.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                deeplinkProcessor.deeplinkAction.collect { consumeDeeplinkAction(it ?: DeeplinkAction.NothingAction, actionHandler) }
            }
        }
    }

    private suspend fun consumeDeeplinkAction(action: DeeplinkAction, handler: (DeeplinkAction) -> Boolean) {
        val user = userRepository.getCurrentUser()
        var onceMore: DeeplinkAction = action
        // skip deeplinks if user has already this status
        onceMore = if (action is DeeplinkAction.ClassroomJoin || action is DeeplinkAction.DktRedirect || action is DeeplinkAction.PublicAdministrationLogin) {
            // For example, ClassroomJoin for a public administration member becomes NothingAction.
            if (user.isPublicAdministrationMember) DeeplinkAction.NothingAction else action
        } else if (action is DeeplinkAction.ShopRedirect) {
            if (user.isPro) DeeplinkAction.NothingAction else action
        } else {
            action
        }
        // If the handler returns false, the action stays in the processor.
        val isConsumed = handler(onceMore)
        if(isConsumed) {
            deeplinkProcessor.clearDeeplinkAction()
        }
    }

}
