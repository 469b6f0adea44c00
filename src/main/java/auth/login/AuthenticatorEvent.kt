/*
 * Lists the one-shot events the authenticator view model emits so the screen can show
 * profile-switch dialogs or move to a login or error screen. For example,
 * InitiatePublicAdministrationLoginErrorHandler sends NavigateToPublicAdministrationError through
 * authActions. Because the class is sealed, a when over it can be exhaustive without an else
 * branch.
 */
package auth.login

import com.belriria.student.feature.choice_dialog.ChoiceType

sealed class AuthenticatorEvent {
    data class ShowChangeB2cProfileDialog(val choiceType: ChoiceType) :
        AuthenticatorEvent() {
        /**
         * This spells B2C with a capital C, so logged text differs from the class name
         * ShowChangeB2cProfileDialog.
         */
        override fun toString(): String {
            return "ShowChangeB2CProfileDialog(choiceType=$choiceType)"
        }
    }

    data class ShowChangeFromB2cToDktProfileDialog(val isPro: Boolean) :
        AuthenticatorEvent() {
        override fun toString(): String {
            return "ShowChangeFromB2cToDktProfileDialog(isPro=$isPro)"
        }
    }

    data object ShowChangeFromDktToOtherDktProfileDialog : AuthenticatorEvent() {
        override fun toString(): String {
            return "ShowChangeFromDktToOtherDktProfileDialog"
        }
    }

    data object ContinueB2cToDktLoginFlow : AuthenticatorEvent() {
        override fun toString(): String {
            return "ContinueB2CToDktLoginFlowWithDktUser"
        }
    }

    /**
     * There is no toString override here, so the generated one prints both tokens in full.
     */
    data class NavigateToPublicAdministrationLogin(
        val publicAdministrationAuthToken: String,
        val pollToken: String,
    ) :
        AuthenticatorEvent()

    data class NavigateToPublicAdministrationError(
        val authToken: String,
        val throwable: Throwable
    ) : AuthenticatorEvent()

    data class NavigateToAlreadyPro(val message: String) :
        AuthenticatorEvent()

    data object NavigateToPromotionCode : AuthenticatorEvent()

    data object NavigateToFacebookLogin : AuthenticatorEvent()

    data object NavigateToGoogleLogin : AuthenticatorEvent()

    data object NavigateToDktLogin : AuthenticatorEvent()
}
