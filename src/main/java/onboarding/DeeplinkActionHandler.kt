/*
 * Routes a deeplink action to the onboarding view model and reports whether it was one of the two
 * redirect kinds it recognises.
 */
package onboarding

import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.feature.onboarding.OnboardingActivity

class DeeplinkActionHandler(private val activity: OnboardingActivity) : (DeeplinkAction) -> Boolean{
    override fun invoke(action: DeeplinkAction): Boolean {
        // Any other action still opens the default screen, but the handler returns false for it.
        val handledAction = action is DeeplinkAction.DktRedirect || action is DeeplinkAction.PublicAdministrationLogin
        if (action is DeeplinkAction.DktRedirect){
            activity.viewModel.openDktRedirect(action)
        } else if (action is DeeplinkAction.PublicAdministrationLogin){
            activity.viewModel.openDeeplinkLesson(action)
        } else {
            activity.viewModel.showDefaultScreen()
        }
        return handledAction
    }
}
