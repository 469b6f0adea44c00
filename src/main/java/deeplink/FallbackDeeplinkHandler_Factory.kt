/*
 * A stateless factory: create() hands out the single InstanceHolder copy, and each get() calls
 * newInstance. Every request gets a fresh handler while the factory itself is shared.
 */
package deeplink

import com.belriria.student.feature.deeplink.model.DeeplinkAction
import org.json.JSONObject

/**
 * Dagger's factory of [FallbackDeeplinkHandler] (the form dagger-compiler generates).
 */
class FallbackDeeplinkHandler_Factory : dagger.internal.Factory<FallbackDeeplinkHandler> {
    override fun get(): FallbackDeeplinkHandler = newInstance()

    object InstanceHolder {
        private val INSTANCE = FallbackDeeplinkHandler_Factory()
        @JvmStatic
        fun getInstance(): FallbackDeeplinkHandler_Factory = INSTANCE
    }

    companion object {
        @JvmStatic
        fun create(): FallbackDeeplinkHandler_Factory = InstanceHolder.getInstance()

        /**
         * Takes no arguments, so a handler can be built directly without going through a factory.
         */
        @JvmStatic
        fun newInstance(): FallbackDeeplinkHandler = FallbackDeeplinkHandler()
    }
}
