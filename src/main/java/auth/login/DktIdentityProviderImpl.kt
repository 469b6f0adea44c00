/*
 * Runs an OpenID Connect authorization-code login through AppAuth in two suspend steps.
 * handleCallback fetches the provider's discovery document under the base uri, builds a code-flow
 * authorization request and launches it for result code DKT_RC_AUTH. resolveAuthToken later takes
 * the intent from that activity result and exchanges the returned code for an access token. Each
 * step turns an AppAuth callback into a single resume with a value or an AuthenticationError. Both
 * steps share one lazily created AuthorizationService until reset disposes it.
 */
package auth.login

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.belriria.student.network.error.AuthenticationError
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import app.factory.datetime.DateTimeProvider
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse
import org.json.JSONException
import java.util.Collections

class DktIdentityProviderImpl(
    private val uri: String,
    val dktRedirectUri: String,
    private val dateTimeProvider: DateTimeProvider
) : AuthCallbackHandler {

    companion object {
        /**
         * Request code given to startActivityForResult; the result intent delivered with this code
         * is the one to pass to resolveAuthToken.
         */
        const val DKT_RC_AUTH = 6451
        // The client id registered with the identity provider is not part of the sources.
        const val DKT_CLIENT_ID = "YOUR_DKT_CLIENT_ID"
    }

    /**
     * Created on first use by getAuthorizationService and shared by the authorization and token
     * steps; null again after reset.
     */
    private var authorizationService: AuthorizationService? = null

    /**
     * Disposes the shared service and clears it, so the next getAuthorizationService call builds a
     * fresh one from whatever activity it is given then.
     */
    override fun reset() {
        authorizationService?.dispose()
        authorizationService = null
    }

    override suspend fun handleCallback(
        activity: Activity,
        idTokenHint: String?,
    ) {
        // Resumes as soon as the authorization intent has been launched, not when the user
        // finishes signing in; the outcome arrives later as an activity result.
        suspendCoroutine<Unit> { continuation ->
            val discoveryUri = Uri.parse(uri)
                .buildUpon()
                .appendPath(".well-known")
                .appendPath("openid-configuration")
                .build()

            AuthorizationServiceConfiguration.fetchFromUrl(
                discoveryUri,
                object : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
                    override fun onFetchConfigurationCompleted(
                        serviceConfiguration: AuthorizationServiceConfiguration?,
                        socketException: AuthorizationException?
                    ) {
                        // A null configuration means discovery failed; it is reported as
                        // cant-reach with the callback's exception as cause.
                        if (serviceConfiguration != null) {
                            val authState = net.openid.appauth.AuthorizationRequest.Builder(
                                serviceConfiguration, DKT_CLIENT_ID, net.openid.appauth.ResponseTypeValues.CODE,
                                Uri.parse(dktRedirectUri)
                            )
                            authState.setScope(net.openid.appauth.AuthorizationRequest.Scope.OPENID)
                            authState.setResponseType(net.openid.appauth.ResponseTypeValues.CODE)

                            // With a hint, the request carries an extra "id_token" parameter;
                            // without one it has only the standard fields.
                            val state = if (idTokenHint != null) {
                                authState.setAdditionalParameters(mapOf(Pair("id_token", idTokenHint)))
                                authState.build()
                            } else {
                                authState.build()
                            }

                            try {
                                activity.startActivityForResult(
                                    getAuthorizationService(activity).getAuthorizationRequestIntent(state),
                                    DKT_RC_AUTH
                                )
                                continuation.resume(Unit)
                            } catch (ex: Exception) {
                                // ActivityNotFoundException means no app could handle the
                                // authorization intent and maps to the no-browser failure; any
                                // other launch failure maps to cant-reach.
                                if (ex is ActivityNotFoundException) {
                                    continuation.resumeWithException(
                                        AuthenticationError(
                                            AuthenticationError.FailureType.DKT_NO_BROWSER_INSTALLED,
                                            socketException
                                        )
                                    )
                                } else {
                                    continuation.resumeWithException(
                                        AuthenticationError(
                                            AuthenticationError.FailureType.DKT_LOGIN_FAILED_CANT_REACH,
                                            socketException
                                        )
                                    )
                                }
                            }
                        } else {
                            continuation.resumeWithException(
                                AuthenticationError(
                                    AuthenticationError.FailureType.DKT_LOGIN_FAILED_CANT_REACH,
                                    socketException
                                )
                            )
                        }
                    }
                }
            )
        }
    }

    override suspend fun resolveAuthToken(
        activity: Activity,
        data: Intent
    ): String {
        // Reads the AuthorizationResponse that AppAuth stores as JSON under its class-name extra.
        // It builds the token request from the original request's configuration, client id,
        // redirect uri, PKCE code verifier and nonce, and resumes with the access token.
        return suspendCoroutine { continuation ->
            val resp: net.openid.appauth.AuthorizationResponse? =
                if (data.hasExtra("net.openid.appauth.AuthorizationResponse")) {
                    try {
                        net.openid.appauth.AuthorizationResponse.jsonDeserialize(
                            data.getStringExtra("net.openid.appauth.AuthorizationResponse")!!
                        )
                    } catch (ex: JSONException) {
                        // Malformed JSON in the extra surfaces as IllegalArgumentException thrown
                        // from inside the suspend block.
                        throw IllegalArgumentException("Intent contains malformed auth response", ex)
                    }
                } else {
                    null
                }

            val additionalParameters = Collections.emptyMap<String, String>()

            // Precondition: data must carry the response extra, or this assertion throws
            // NullPointerException before any network call.
            resp!!
            val authorizationCode: String =
                checkNotNull(resp.authorizationCode) { "authorizationCode not available for exchange request" }
            val authExchangeReq = net.openid.appauth.TokenRequest.Builder(
                resp.request.configuration,
                resp.request.clientId
            )
            authExchangeReq.setGrantType(net.openid.appauth.GrantTypeValues.AUTHORIZATION_CODE)
            authExchangeReq.setRedirectUri(resp.request.redirectUri)
            authExchangeReq.setCodeVerifier(resp.request.codeVerifier)
            authExchangeReq.setAuthorizationCode(authorizationCode)
            // The map is always empty, so no extra parameters are added to the token request.
            additionalParameters.let { params -> authExchangeReq.setAdditionalParameters(params) }
            authExchangeReq.setNonce(resp.request.nonce)
            val authExchangeRequest: net.openid.appauth.TokenRequest = authExchangeReq.build()
            getAuthorizationService(activity).performTokenRequest(authExchangeRequest,
                object : AuthorizationService.TokenResponseCallback {
                    override fun onTokenRequestCompleted(
                        authResponse: TokenResponse?,
                        ex: AuthorizationException?
                    ) {
                        // Only a non-null access token counts as success; an error, or a response
                        // lacking an access token, resumes with cant-reach and the AppAuth
                        // exception as cause.
                        val token = authResponse?.accessToken
                        if (token != null) {
                            continuation.resume(token)
                        } else {
                            continuation.resumeWithException(
                                AuthenticationError(
                                    AuthenticationError.FailureType.DKT_LOGIN_FAILED_CANT_REACH,
                                    ex
                                )
                            )
                        }
                    }
                })
        }
    }

    /**
     * Builds the service from the first activity passed in and returns that same instance on later
     * calls until reset, even when a different activity is given.
     */
    fun getAuthorizationService(activity: Activity): AuthorizationService {
        if (this.authorizationService == null) {
            this.authorizationService = AuthorizationService(activity)
        }

        return this.authorizationService!!
    }
}
