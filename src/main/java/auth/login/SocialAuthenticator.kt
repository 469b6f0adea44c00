/*
 * Bridges the Google sign-in and Facebook login SDKs to the user repository, exposing each login
 * as a cold Flow that runs only when collected. For Google, launchPromotionCode starts the sign-in
 * activity, and the result Intent is passed to startGoogleLogin. That method extracts the account,
 * fetches an OAuth token on the IO dispatcher and sends it to the repository login. For Facebook,
 * startDktLogin opens the login screen, and results reach the callback registered in init only if
 * the host forwards them through onActivityResult. Login state is held in a StateFlow that starts
 * Idle and is exposed read-only as activityResultFlow.
 */
package auth.login

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import com.belriria.student.network.error.AuthenticationError
import dagger.internal.Provider
import java.io.IOException
import java.net.ConnectException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.*
import app.user.repository.UserRepository
import app.model.LoginState

/**
 * currentLanguageCode is a Provider that is read on each login call, so a language change after
 * construction still applies; androidId is sent with every repository login.
 */
class SocialAuthenticator(
    private val googleSignInOptions: GoogleSignInOptions,
    val userRepository: UserRepository,
    val dktIdentityProvider: AuthCallbackHandler,
    val currentLanguageCode: Provider<String>,
    private val androidId: String,
    val deviceName: String
) : Authenticator {

    /**
     * Stays null until launchPromotionCode creates it.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * The same instance is registered with LoginManager in init and fed by onActivityResult, so
     * replacing it would break the link between the two.
     */
    private var facebookCallbackManager: CallbackManager = CallbackManagerImpl()

    /**
     * Internal so that other classes in the module can publish login states; as a StateFlow it
     * keeps only the latest value.
     */
    internal val mutableFacebookResult = MutableStateFlow<LoginState<*>>(LoginState.Idle)
    private val facebookResult = mutableFacebookResult.asStateFlow()

    init {
        LoginManager.getInstance().registerCallback(facebookCallbackManager, FacebookLoginCallback(this))
    }

    override fun startFacebookLogin(
        linkAccount: Boolean,
        activity: Activity,
        allowSignup: Boolean,
        forceNewUser: Boolean,
        allowTransfer: Boolean,
        facebookLoginResult: LoginState<*>,
        saveCredentials: Boolean
    ) = flow<User> {
        // The coroutine object is built and invoked only when the flow is collected, so each
        // collection gets a new one that emits to that collector.
        FacebookLoginResultCoroutine(
            facebookLoginResult,
            this@SocialAuthenticator,
            linkAccount,
            allowSignup,
            forceNewUser,
            allowTransfer,
            saveCredentials
        ).invoke(this)
    }

    /**
     * Logs in with no access token under the TRIAL provider, with credential saving turned off.
     */
    override fun loginWithToken(
        linkAccount: Boolean,
        allowSignup: Boolean,
        forceNewUser: Boolean,
        allowTransfer: Boolean,
        token: String?
    ): Flow<User> = userRepository.login(
        linkAccount,
        null,
        AuthenticationProvider.TRIAL,
        androidId,
        currentLanguageCode.get(),
        allowSignup,
        forceNewUser,
        allowTransfer,
        false,
        token
    )

    /**
     * Only the poll token is kept from the initiation response; it is the value that
     * getUserByToken expects.
     */
    override fun getAuthToken(publicAdministrationAuthToken: String) = userRepository
        .initiatePublicAdministrationLogin(publicAdministrationAuthToken).map { it.pollToken }

    override fun getUserByToken(pollToken: String) = userRepository.pollPublicAdministrationLogin(pollToken)

    /**
     * Only the identity handler is reset; the Google client and the Facebook state are left as
     * they are.
     */
    override fun reset() {
        dktIdentityProvider.reset()
    }

    override fun startGoogleLogin(
        linkAccount: Boolean,
        activity: Activity,
        intent: Intent?,
        allowSignup: Boolean,
        forceNewUser: Boolean,
        allowTransfer: Boolean,
        saveCredentials: Boolean
    ) = flow {
        // getResult throws ApiException when sign-in failed, and a result without an account
        // becomes a GOOGLE_LOGIN_FAILED error.
        try {
            GoogleSignIn.getSignedInAccountFromIntent(intent)
                .getResult(ApiException::class.java)
                .account?.let { account ->
                    val accessToken = loginWithGoogleAccount(activity, account)

                    // Errors from the sign-up flow are not ApiExceptions, so they pass through the
                    // handler below unchanged.
                    emit(
                        requestGoogleLogin(
                            linkAccount,
                            accessToken,
                            AuthenticationProvider.GOOGLE,
                            currentLanguageCode.get(),
                            allowSignup,
                            forceNewUser,
                            allowTransfer,
                            saveCredentials
                        )
                            .first()
                    )
                } ?: throw AuthenticationError(
                AuthenticationError.FailureType.GOOGLE_LOGIN_FAILED,
                IllegalArgumentException("Account can not be parsed from GoogleSignIn result!")
            )
        } catch (e: ApiException) {
            // In-progress and cancelled sign-ins end the flow without emitting a user or an error.
            // Network failures become ConnectException, and every other status is wrapped in
            // AuthenticationError.
            when (e.statusCode) {
                GoogleSignInStatusCodes.SIGN_IN_CURRENTLY_IN_PROGRESS -> Unit
                GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> Unit
                CommonStatusCodes.NETWORK_ERROR -> throw ConnectException()
                else -> throw AuthenticationError(AuthenticationError.FailureType.GOOGLE_LOGIN_FAILED, e)
            }
        }
    }

    override fun launchPromotionCode(activity: Activity) {
        // A new client is created on each call and replaces the previous one.
        googleSignInClient = GoogleSignIn.getClient(activity, googleSignInOptions)
        // 100 is the request code the Google sign-in result comes back with
        googleSignInClient?.signInIntent?.let { activity.startActivityForResult(it, 100) }
    }

    override fun loginWithPublicAdministration(activity: Activity, token: String?) =
        flow<Unit> { DktLoginCoroutine(this@SocialAuthenticator, activity, token).invoke(this) }

    override fun startPublicAdministrationLogin(
        activity: Activity,
        intent: Intent,
        requestCode: Int
    ) = flow<User> { DktLoginResultCoroutine(requestCode, this@SocialAuthenticator, activity, intent).invoke(this) }

    /**
     * Only Facebook results are routed here; Google results must be passed to startGoogleLogin
     * separately.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Read-only view of mutableFacebookResult.
     */
    override val activityResultFlow get() = facebookResult

    //Do the fetching work in another thread
    @Suppress("deprecation")
    private suspend fun loginWithGoogleAccount(activity: Activity, account: Account) =
        withContext(Dispatchers.IO) {
            // The order of these catches matters: GooglePlayServicesAvailabilityException is a
            // subclass of GoogleAuthException, so it must be caught first to be rethrown unchanged
            // rather than wrapped.
            try {
                GoogleAuthUtil.getToken(
                    activity,
                    account,
                    "oauth2:profile email"
                )
            } catch (e: GooglePlayServicesAvailabilityException) {
                throw e
            } catch (e: IOException) {
                throw ConnectException()
            } catch (e: GoogleAuthException) {
                throw AuthenticationError(
                    AuthenticationError.FailureType.GOOGLE_LOGIN_FAILED,
                    e
                )
            }
        }

    /**
     * Passes null as the final token argument, and startGoogleLogin takes only the first User this
     * flow emits.
     */
    internal fun requestGoogleLogin(
        linkAccount: Boolean,
        accessToken: String,
        provider: AuthenticationProvider,
        language: String,
        allowSignup: Boolean,
        forceNewUser: Boolean,
        allowTransfer: Boolean,
        saveCredentials: Boolean
    ) = userRepository.login(
        linkAccount,
        accessToken,
        provider,
        androidId,
        language,
        allowSignup,
        forceNewUser,
        allowTransfer,
        saveCredentials,
        null
    )

    /**
     * Requests the public_profile and email read permissions; the result comes back through
     * onActivityResult to facebookCallbackManager.
     */
    override fun startDktLogin(activity: Activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email"))
    }
}
