/*
 * Contract for the third-party login screen: it exposes the current login type and the button list
 * as state, and accepts type changes, button clicks and dismissal.
 */
package app.login

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginAction
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType
import kotlinx.coroutines.flow.StateFlow

interface ThirdPartyLoginViewModel : ErrorAwareViewModel, ActionViewModel<ThirdPartyLoginAction> {

    val loginTypeFlow: StateFlow<ThirdPartyLoginType>
    val buttons: StateFlow<List<AuthButtonItem>>
    fun showLoginType(type: ThirdPartyLoginType)
    fun onItemClicked(item: AuthButtonItem)
    fun dismiss()
}
