/*
 * Collects a bottom sheet's base actions and opens the support email from the hosting activity;
 * collectLatest drops an unfinished earlier action when a newer one arrives.
 */
package app.base

import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun BaseBottomSheetDialogFragment.subscribeToBaseActions() {
    viewBinding.baseActionsFlow.collectLatest { action ->
        when (action) {
            is UserSupportResult.OpenUserSupportEmail -> {
                emailClient.openUserSupportEmail(
                    requireActivity(),
                    action.throwable,
                    action.lessonId,
                    action.publicAdministrationAuthToken
                )
            }
        }
    }
}
