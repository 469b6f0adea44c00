/*
 * Each get() resolves the Gson provider and builds a new handler through newInstance. The
 * companion also exposes newInstance for building a handler without a provider.
 */
package deeplink

import app.deeplink.fromJson
import app.referral.DktRedirectReferringParams
import com.google.gson.Gson
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import org.json.JSONObject

/**
 * Dagger's factory of [DktRedirectHandler] (the form dagger-compiler generates).
 */
class DktRedirectHandler_Factory(
    private val gsonProvider: javax.inject.Provider<out Gson>
) : dagger.internal.Factory<DktRedirectHandler> {
    override fun get(): DktRedirectHandler = newInstance(gsonProvider.get())

    companion object {
        // create() only wraps the provider; Gson is not resolved until get().
        @JvmStatic
        fun create(gsonProvider: javax.inject.Provider<out Gson>): DktRedirectHandler_Factory =
            DktRedirectHandler_Factory(gsonProvider)

        @JvmStatic
        fun newInstance(gson: Gson): DktRedirectHandler =
            DktRedirectHandler(gson)
    }
}
