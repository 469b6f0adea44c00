/*
 * Routes the screen model's support actions: an email request opens the support email with the
 * failure, lesson id and token taken from the action, and other actions are ignored. collectLatest
 * drops an unfinished handler when a newer action arrives.
 */
package app.base

import com.belriria.student.architecture.base.BaseFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun BaseFragment.subscribeToBaseActions() {
    getScreenModel().baseActionsFlow.collectLatest { action ->
        when (action) {
            is UserSupportResult.OpenUserSupportEmail -> {
                emailClient.openUserSupportEmail(
                    requireActivity(),
                    action.throwable,
                    action.lessonId,
                    action.publicAdministrationAuthToken
                )
            }
            else -> Unit
        }
    }
}
