/*
 * Declares the contract for a choice dialog's view model. It exposes the dialog UI state and the
 * chosen choice type as state flows, plus a message stream. It takes pause/resume and two button
 * callbacks, and inherits error handling and dialog-action dispatch.
 */
package app.choice

import app.base.ErrorAwareViewModel
import app.action.ActionViewModel
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.choice_dialog.DialogAction
import kotlinx.coroutines.flow.StateFlow

interface ChoiceViewModel: ErrorAwareViewModel, ActionViewModel<DialogAction> {
    val uiState: StateFlow<ChoiceDialogUiState>
    val choiceType: StateFlow<ChoiceType?>

    fun onPause()

    fun onResume()

    fun setChoiceType(choiceType: ChoiceType)

    fun showMessage(message: String)
    fun onPrimaryButtonClicked()
    fun onSecondaryButtonClicked()
    val messages: kotlinx.coroutines.flow.Flow<String>
}
