package di.institutional

import app.base.ErrorAwareViewModel
import com.belriria.student.feature.institutional_user.institutional_login.CancelSubscriptionFaqType
import com.belriria.student.feature.institutional_user.institutional_login.DktLoginRequirement
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginAction
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginStep
import kotlinx.coroutines.flow.StateFlow
import app.action.ActionViewModel

/**
 * This interface also carries error handling and an action stream of InstitutionalLoginAction.
 */
interface InstitutionalLoginViewModel : ErrorAwareViewModel, ActionViewModel<InstitutionalLoginAction> {
    fun initLogin(
        cancelB2cFaqType: CancelSubscriptionFaqType?,
        dktLoginRequirement: DktLoginRequirement?,
        institutionalLoginStep: InstitutionalLoginStep,
        publicAdministrationAuthToken: String?,
        publicAdministrationPollToken: String?,
        isPro: Boolean,
    )

    /**
     * Each StateFlow always holds a current value, so a new collector receives it immediately.
     */
    fun loadingFlow(): StateFlow<Boolean>
    fun tokenFlow(): StateFlow<String?>
    fun pollTokenFlow(): StateFlow<String?>
    fun stepFlow(): StateFlow<InstitutionalLoginStep>
    /**
     * Null is possible here, even though initLogin takes a non-null isPro.
     */
    fun isProFlow(): StateFlow<Boolean?>

    fun showError()
    fun showMessage(message: String)
    fun showLoading()
    fun hideKeyboard()
    fun navigateForward()
}
