/*
 * Builds StringDeeplinkHandler instances for dependency injection. create wraps a Gson provider in
 * a factory, and get pulls a Gson from that provider and hands it to newInstance.
 */
package deeplink

import app.deeplink.fromJson
import app.referral.PublicAdministrationReferringParams
import com.google.gson.Gson
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import org.json.JSONObject

/**
 * Dagger's factory of [StringDeeplinkHandler] (the form dagger-compiler generates).
 */
class StringDeeplinkHandler_Factory(
    private val gsonProvider: javax.inject.Provider<out Gson>
) : dagger.internal.Factory<StringDeeplinkHandler> {
    override fun get(): StringDeeplinkHandler = newInstance(gsonProvider.get())

    companion object {
        @JvmStatic
        fun create(gsonProvider: javax.inject.Provider<out Gson>): StringDeeplinkHandler_Factory =
            StringDeeplinkHandler_Factory(gsonProvider)

        // Skips the provider, for callers that already hold a Gson.
        @JvmStatic
        fun newInstance(gson: Gson): StringDeeplinkHandler =
            StringDeeplinkHandler(gson)
    }
}
