/*
 * Contract between the BranoLor fragment and its screen model: a user StateFlow, an action stream
 * from ActionViewModel, and calls for the shop, push permission and closing.
 */
package branolor

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.StateFlow
import permission2.PermissionResult

interface BranoLorView : ErrorAwareViewModel, ActionViewModel<BranoLorAction> {
    val userFlow: StateFlow<User?>

    fun openShop(mode: ShopActivityMode)
    /**
     * fromCheck is true after a silent check and false after an explicit request.
     */
    fun handlePushPermissionResult(result: PermissionResult, fromCheck: Boolean)
    fun requestPushPermission()
    fun closeScreen()
    fun enableBackNavigation()
}
