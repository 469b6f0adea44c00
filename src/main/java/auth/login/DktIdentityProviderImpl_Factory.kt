/*
 * Supplies DktIdentityProviderImpl from three providers. create stores them, get resolves them on
 * each call, and newInstance calls the constructor.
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

/**
 * Dagger's factory of [DktIdentityProviderImpl] (the form dagger-compiler generates).
 */
class DktIdentityProviderImpl_Factory(
    private val uriProvider: javax.inject.Provider<out String>,
    private val dktRedirectUriProvider: javax.inject.Provider<out String>,
    private val dateTimeProviderProvider: javax.inject.Provider<out DateTimeProvider>
) : dagger.internal.Factory<DktIdentityProviderImpl> {
    /**
     * Both String providers share a type, so only their order tells them apart: the first is uri
     * and the second is dktRedirectUri. Swapping them still compiles.
     */
    override fun get(): DktIdentityProviderImpl = newInstance(uriProvider.get(), dktRedirectUriProvider.get(), dateTimeProviderProvider.get())

    /**
     * Hosts the static entry points that the graph uses.
     */
    companion object {
        // JvmStatic lets generated Java call create directly on the class.
        @JvmStatic
        fun create(uriProvider: javax.inject.Provider<out String>, dktRedirectUriProvider: javax.inject.Provider<out String>, dateTimeProviderProvider: javax.inject.Provider<out DateTimeProvider>): DktIdentityProviderImpl_Factory =
            DktIdentityProviderImpl_Factory(uriProvider, dktRedirectUriProvider, dateTimeProviderProvider)

        // Keeps the constructor's order of uri, dktRedirectUri and dateTimeProvider; every get
        // builds a fresh instance through here.
        @JvmStatic
        fun newInstance(uri: String, dktRedirectUri: String, dateTimeProvider: DateTimeProvider): DktIdentityProviderImpl =
            DktIdentityProviderImpl(uri, dktRedirectUri, dateTimeProvider)
    }
}
