/*
 * Turns each action emitted by the settings view model into an effect on the activity: it finishes
 * the screen, starts a Google or Facebook login, opens the institutional login screen in
 * B2C-to-institutional mode, or restarts to onboarding. The class is a suspending function object
 * that takes a scope, so the caller must run it inside a coroutine. collect suspends for as long
 * as the actions flow stays active, or until that coroutine is cancelled.
 */
package consent

import app.navigation2.restartToOnboarding
import activitylauncher.startInstitutionalUserActivity
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import com.belriria.student.feature.institutional_user.InstitutionalUserActivityMode
import com.belriria.student.feature.institutional_user.institutional_login.DktLoginRequirement
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.CoroutineScope

// Collects the settings view model's actions and handles them in the activity
class ActionSubscriptionLambda(val activity: SettingsActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit = activity.getBaseViewModel().actions.collect { action ->
        when (action) {
            SettingsViewAction.Close -> activity.finish()

            // The order is choose the provider, start the login, then clear any shown error. With
            // SettingsSharedViewModelImpl, dismissError also deletes the pending Login analytics
            // event.
            SettingsViewAction.LoginWithGoogle -> with(activity) {
                getBaseViewModel().loginWithProvider(
                    provider = AuthenticationProvider.GOOGLE
                )
                getBaseViewModel().startLogin()
                getBaseViewModel().dismissError()
            }

            SettingsViewAction.LoginWithFacebook -> with(activity) {
                getBaseViewModel().loginWithProvider(
                    provider = AuthenticationProvider.FACEBOOK
                )
                getBaseViewModel().startLogin()
                getBaseViewModel().dismissError()
            }

            is SettingsViewAction.NavigateToDktLogin -> activity.startInstitutionalUserActivity(
                null,
                mode = InstitutionalUserActivityMode.B2cToDktLogin(
                    dktLoginRequirement = DktLoginRequirement.NEED_TO_LOGIN,
                    isPro = action.isPro
                )
            )

            // RestartApplication is emitted when the view model's setLoading(true) is called.
            SettingsViewAction.RestartApplication -> activity.restartToOnboarding()
        }
    }
}
