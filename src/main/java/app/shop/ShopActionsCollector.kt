/*
 * Turns each ShopAction from the shop view model into an effect on the owning ShopActivity: a
 * provider login through its view model, navigation or a restart through LessonNavigator, or
 * finishing the activity. It keeps no state of its own, so one instance can serve a whole
 * collection.
 */
package app.shop

import app.navigation2.LessonNavigator
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.institutional_user.InstitutionalUserActivityMode
import com.belriria.student.feature.institutional_user.institutional_login.DktLoginRequirement
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.flow.FlowCollector

class ShopActionsCollector(private val activity: ShopActivity) : FlowCollector<ShopAction> {
    override suspend fun emit(value: ShopAction) {
        when (value) {
            // The login starts first and any displayed error is dismissed afterwards; both login
            // actions follow this same order.
            ShopAction.LoginWithGoogle -> {
                activity.getBaseViewModel().loginWithProvider(AuthenticationProvider.GOOGLE)
                activity.getBaseViewModel().dismissError()
            }
            ShopAction.LoginWithFacebook -> {
                activity.getBaseViewModel().loginWithProvider(AuthenticationProvider.FACEBOOK)
                activity.getBaseViewModel().dismissError()
            }
            is ShopAction.NavigateToDktLogin -> {
                // The isPro flag from the action is passed through unchanged, together with a
                // fixed need-to-login requirement.
                LessonNavigator.navigate(activity, null, InstitutionalUserActivityMode.B2cToDktLogin(DktLoginRequirement.NEED_TO_LOGIN, value.isPro))
            }
            ShopAction.RestartApplication -> {
                LessonNavigator.restartApp(activity)
            }
            ShopAction.Close -> activity.finish()
        }
    }
}
