/*
 * Defines the onboarding view model contract used by the activity-side helpers, combining error,
 * authenticator and action capabilities with loading and UI state flows.
 */
package onboarding

import app.action.ActionViewModel
import auth.login.AuthenticatorViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.feature.onboarding.OnboardingAction
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.flow.StateFlow
import permission2.PermissionResult

interface OnboardingView : ErrorAwareViewModel, AuthenticatorViewModel, ActionViewModel<OnboardingAction> {

    /**
     * Read by the splash screen's keep-on-screen condition; while it is true, the splash stays
     * visible.
     */
    val isLoadingState: StateFlow<Boolean>

    val uiState: StateFlow<OnboardingType>

    fun onChoiceSelected(choice: Choice)

    /**
     * Called both after an activity result and when no auth token is stored.
     */
    fun openNextScreen()

    fun showDefaultScreen()

    fun openDktRedirect(dktRedirectAction: DeeplinkAction.DktRedirect)

    /**
     * Called by the deeplink handler for public administration login actions.
     */
    fun openDeeplinkLesson(lessonAction: DeeplinkAction.PublicAdministrationLogin)

    fun showChoiceDialog(choice: Choice)

    fun startThirdPartyLogin(type: ThirdPartyLoginType)

    fun showError()

    fun showLoading()

    fun onAuthButtonClicked(model: AuthenticationProvider)

    fun onDktRedirect(dktRedirect: DeeplinkAction.DktRedirect)

    fun onPermissionResult(result: PermissionResult)

    val isLoading: StateFlow<Boolean>

}
