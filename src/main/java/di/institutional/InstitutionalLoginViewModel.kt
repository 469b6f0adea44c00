/*
 * Declares the contract for the institutional login view model. It is given the login arguments
 * through setLoginState, publishes screen state as StateFlows, and receives user clicks and
 * session checks. Error handling and actions come from the inherited interfaces.
 */
package di.institutional

import app.base.ErrorAwareViewModel
import com.belriria.student.feature.institutional_user.institutional_login.CancelSubscriptionFaqType
import com.belriria.student.feature.institutional_user.institutional_login.DktLoginRequirement
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginAction
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginStep
import kotlinx.coroutines.flow.StateFlow
import app.action.ActionViewModel

interface InstitutionalLoginViewModel : ErrorAwareViewModel, ActionViewModel<InstitutionalLoginAction> {
    /**
     * The parameters come in a different order from InstitutionalLoginFragmentArgs, so callers
     * passing those fields should match them by name.
     */
    fun setLoginState(
        cancelB2cFaqType: CancelSubscriptionFaqType?,
        dktLoginRequirement: DktLoginRequirement?,
        institutionalLoginStep: InstitutionalLoginStep,
        publicAdministrationAuthToken: String?,
        publicAdministrationPollToken: String?,
        isPro: Boolean,
    )

    val isLoading: StateFlow<Boolean>
    val invitationCode: StateFlow<String?>
    val primaryButtonLabelParam: StateFlow<String?>
    val step: StateFlow<InstitutionalLoginStep?>
    val isPrimaryButtonEnabled: StateFlow<Boolean?>

    /**
     * InstitutionalLoginStateCollector calls this when the shared view model emits
     * ContinueB2cToDktLoginFlow.
     */
    fun checkUserSession()
    fun onLinkClicked(url: String)
    fun onPrimaryButtonClicked()
    fun onSecondaryButtonClicked()
    fun onCancelSubscriptionFaqClosed()
}
