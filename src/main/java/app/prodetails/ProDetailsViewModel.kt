/*
 * The contract for the pro details view model. It exposes the user, loading and pro status as
 * StateFlows, and operations that the screen triggers. Its action type is ProDetailsAction,
 * through ActionViewModel.
 */
package app.prodetails

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.StateFlow

interface ProDetailsViewModel : ErrorAwareViewModel, ActionViewModel<ProDetailsAction> {
    fun showPaywall()
    fun observeUser(): StateFlow<User?>
    fun onManagePurchaseButtonClicked()
    fun navigateBack()
    fun hideLoading()
    fun observeLoading(): StateFlow<Boolean>
    fun observeIsPro(): StateFlow<Boolean>
    fun restorePurchases()
}
