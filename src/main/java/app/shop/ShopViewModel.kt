/*
 * Shop screen view model contract that combines error handling, authentication and a ShopAction
 * stream with a settable mode and read-only StateFlows for the current mode and the pro status.
 */
package app.shop

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import auth.login.AuthenticatorViewModel
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.flow.StateFlow

interface ShopViewModel : ErrorAwareViewModel,
    AuthenticatorViewModel,
    ActionViewModel<ShopAction> {

    fun setMode(mode: ShopActivityMode)
    fun observeMode(): StateFlow<ShopActivityMode?>
    fun observeProStatus(): StateFlow<Boolean>
    fun login(provider: AuthenticationProvider)

}
