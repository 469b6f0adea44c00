/*
 * Abstract view model that drives sign-in. It records the chosen provider, turns startLogin into a
 * navigation event or a login action, and later routes activity results to a DKT, Google or
 * Facebook flow chosen by request code. Each flow object receives this view model itself. The
 * companion extensions report outcomes on the shared authActions flow. The last activity result is
 * kept so openPasswordReset can replay it until dismissError clears it. loginWithProvider must run
 * before startLogin, or startLogin does nothing.
 */
package auth.login

import android.app.Activity
import android.content.Intent
import analytics2.Analytics
import analytics2.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import com.facebook.FacebookSdk
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import com.belriria.student.network.error.BelririaApiError
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.action.ActionFlow
import app.action.createActionFlow
import retry.RetryController

abstract class AuthenticatorViewModel2(
    private val analytics: Analytics,
    crashlytics: ExceptionRecorder,
    val authenticator: Authenticator,
    val retryController: RetryController,
    userRepository: UserRepository
) : BaseViewModelImpl(crashlytics, userRepository), AuthenticatorViewModel {
    /**
     * Set by loginWithProvider and read only by startLogin; null until a provider is chosen.
     */
    private var authProvider: AuthenticationProvider? = null
    var dktAuthenticationReceiver: DktLoginType? = null
        private set
    /**
     * Holds the most recent activity result so it can be handled again with isPasswordReset true.
     */
    private var thirdPartyAuthResult: ThirdPartyAuthResult? = null
    /**
     * A single flow backs both authenticationActionsFlow and authenticationActions, so collectors
     * of either see the same events.
     */
    internal val authActions = createActionFlow<AuthenticatorEvent>()
    val authenticationActionsFlow : ActionFlow<AuthenticatorEvent>
        get () = authActions

    var dktDeeplinkRedirectAction: DeeplinkAction.DktRedirect? = null
    var promotionCode: String? = null
        private set
    var publicAdministrationLoginAction: DeeplinkAction.PublicAdministrationLogin? = null
        private set

    data class ThirdPartyAuthResult(val requestCode: Int, val resultCode: Int, val intent: Intent?)

    fun setPublicAdministrationLogin(publicAdministrationLogin: DeeplinkAction.PublicAdministrationLogin) {
        publicAdministrationLoginAction = publicAdministrationLogin
    }

    final override fun loginWithProvider(provider: AuthenticationProvider) {
        authProvider = provider
    }

    final override fun openPasswordReset(activity: Activity) {
        // Replays the stored activity result as a password reset; it does nothing if no result was
        // stored or dismissError cleared it.
        handleThirdPartyResult(activity, true)
    }

    final override fun openLogin(activity: Activity) {
        viewModelScope.launch {
            // The token is null when no DKT redirect deeplink has been set.
            authenticator.loginWithPublicAdministration(activity, dktDeeplinkRedirectAction?.idpIdToken)
                .onStart { onStart() }
                .processErrors {
                    // Each error goes to handleAuthError, and the retry keyed "onDktLoginStarted"
                    // calls openLogin again with the same activity.
                    setOnEach { _, e -> handleAuthError(e) }
                    setRetry("onDktLoginStarted") { openLogin(activity) }
                }
                .collect()
        }
    }

    final override fun openWelcome(activity: Activity) {
        onStart()
        authenticator.launchPromotionCode(activity)
    }

    final override fun openRegistration(activity: Activity) {
        authenticator.startDktLogin(activity)
    }

    final override fun clearSession() {
        analytics.track(AnalyticsEvent.SessionCleared)
        authActions.emit(AuthenticatorEvent.NavigateToPromotionCode)
    }

    override fun dismissError() {
        // Clearing the result stops a later openPasswordReset from replaying the failed result.
        thirdPartyAuthResult = null
        authenticator.reset()
    }

    final override val authenticationActions: ActionFlow<AuthenticatorEvent>
        get() = authActions

    final override fun setEmail(promotionCode: String?) {
        // The argument is stored as promotionCode; null clears it.
        this.promotionCode = promotionCode
    }

    final override fun onActivityResult(
        dktAuthenticationReceiver: DktLoginType,
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // The receiver is stored first, so it is already set when the flow objects, which get this
        // view model, run.
        this.dktAuthenticationReceiver = dktAuthenticationReceiver
        thirdPartyAuthResult = ThirdPartyAuthResult(requestCode, resultCode, data)
        handleThirdPartyResult(activity, false)
    }

    fun handleThirdPartyResult(activity: Activity, isPasswordReset: Boolean) {
        // Nothing happens without a stored result, and a request code matching no branch is
        // ignored.
        thirdPartyAuthResult?.let {
            when {
                it.requestCode == DktIdentityProviderImpl.DKT_RC_AUTH  -> {
                    // A cancelled DKT result calls onError with null instead of starting the DKT
                    // flow.
                    if (it.resultCode == Activity.RESULT_CANCELED) onError(null)
                    else
                        viewModelScope.launch {
                            dktLoginFlow(activity, it.intent, it.resultCode)
                        }
                }
                it.requestCode == 100  -> {
                    viewModelScope.launch {
                        googleLoginFlow(activity, it.intent, it.resultCode, isPasswordReset)
                    }
                }
                // Checked last, so codes DKT_RC_AUTH and 100 take their branches first.
                FacebookSdk.isFacebookRequestCode(it.requestCode) -> {
                    viewModelScope.launch {
                        facebookLoginFlow(it.requestCode, it.resultCode, it.intent, activity, isPasswordReset)
                    }
                }
            }
        }
    }

    private suspend fun dktLoginFlow(
        activity: Activity,
        intent: Intent?,
        resultCode: Int
    ) {
        // The DKT result is taken on by DoOnDktLogin, which saves the user and routes on.
        DoOnDktLogin(this, activity, intent, resultCode).invoke()
    }

    private suspend fun facebookLoginFlow(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        activity: Activity,
        isPasswordReset: Boolean,
    ) {
        FacebookLoginFlow(this, requestCode, resultCode, data, activity, isPasswordReset).invoke()
    }

    private suspend fun googleLoginFlow(
        activity: Activity,
        data: Intent?,
        resultCode: Int,
        isPasswordReset: Boolean,
    ){
        GoogleLoginFlow(this, activity, data, resultCode, isPasswordReset).invoke()
    }

    override fun startLogin() {
        viewModelScope.launch {
            // Any other value, including null before loginWithProvider, leads to no action.
            when (authProvider) {
                AuthenticationProvider.TRIAL -> viewModelScope.launch { TrialLoginStartedAction(this@AuthenticatorViewModel2)() }
                AuthenticationProvider.GOOGLE -> authActions.emit(AuthenticatorEvent.NavigateToGoogleLogin)
                AuthenticationProvider.FACEBOOK -> authActions.emit(AuthenticatorEvent.NavigateToFacebookLogin)
                AuthenticationProvider.DKT -> authActions.emit(AuthenticatorEvent.NavigateToDktLogin)
                AuthenticationProvider.PUBLIC_ADMINISTRATION -> {
                    // PUBLIC_ADMINISTRATION needs setPublicAdministrationLogin to have run first;
                    // otherwise !! throws a NullPointerException.
                    val authToken = publicAdministrationLoginAction!!.authToken
                    viewModelScope.launch { InitiatePublicAdministrationLogin(this@AuthenticatorViewModel2, authToken)() }
                }
                else -> Unit
            }
        }
    }

    companion object {
        /**
         * Clears local data, then saves the new user, then emits the event and calls onError with
         * null, in that order.
         */
        suspend fun AuthenticatorViewModel2.completeLogin(
            user: User,
            event: AuthenticatorEvent
        ) {
            userRepository.clearLocalData()
            userRepository.saveUser(user)
            authActions.emit(event)
            onError(null)
        }

        /**
         * Always calls onError first. It returns false only for a BelririaApiError with code 402,
         * after emitting the change-profile dialog with the error's message; any other error
         * returns true.
         */
        fun AuthenticatorViewModel2.handleAuthError(e: Throwable): Boolean
        {
            onError(e)
            if (e is BelririaApiError) {
                if(e.code == 402) {
                    authActions.emit(AuthenticatorEvent.ShowChangeB2cProfileDialog(ChoiceType.ChangeB2CProfile(e.message)))
                    return false
                }
            }
            return true
        }
    }

}
