/*
 * Contract through which screens read a ViewModel's support actions and error dialogs and report
 * exceptions.
 */
package app.base

import app.action.ActionFlow
import com.belriria.student.network.error.ErrorDialogModel

interface ErrorAwareViewModel {
    val baseActionsFlow: ActionFlow<UserSupportResult>
    val errorsFlow: ActionFlow<ErrorDialogModel>
    fun reportError(throwable: Exception)
}
