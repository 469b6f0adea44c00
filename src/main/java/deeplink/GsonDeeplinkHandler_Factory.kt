/*
 * Builds GsonDeeplinkHandler instances for dependency injection. The factory holds a provider of
 * Gson, and get asks it for a Gson on every call and passes that to newInstance.
 */
package deeplink

import app.deeplink.fromJson
import app.referral.ClassroomJoinReferringParams
import com.google.gson.Gson
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import org.json.JSONObject

/**
 * Dagger's factory of [GsonDeeplinkHandler] (the form dagger-compiler generates).
 */
class GsonDeeplinkHandler_Factory(
    private val gsonProvider: javax.inject.Provider<out Gson>
) : dagger.internal.Factory<GsonDeeplinkHandler> {
    /**
     * Each call builds a new handler.
     */
    override fun get(): GsonDeeplinkHandler = newInstance(gsonProvider.get())

    companion object {
        @JvmStatic
        fun create(gsonProvider: javax.inject.Provider<out Gson>): GsonDeeplinkHandler_Factory =
            GsonDeeplinkHandler_Factory(gsonProvider)

        @JvmStatic
        fun newInstance(gson: Gson): GsonDeeplinkHandler =
            GsonDeeplinkHandler(gson)
    }
}
