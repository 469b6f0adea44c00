/*
 * Builds PlainDeeplinkHandler instances for dependency injection. The handler needs no
 * dependencies, so one shared factory object, kept in InstanceHolder, serves every create call.
 */
package deeplink

import com.belriria.student.feature.deeplink.model.DeeplinkAction
import org.json.JSONObject

/**
 * Dagger's factory of [PlainDeeplinkHandler] (the form dagger-compiler generates).
 */
class PlainDeeplinkHandler_Factory : dagger.internal.Factory<PlainDeeplinkHandler> {
    override fun get(): PlainDeeplinkHandler = newInstance()

    object InstanceHolder {
        // Created once, when InstanceHolder is first used, so create always returns this same
        // factory.
        private val INSTANCE = PlainDeeplinkHandler_Factory()
        @JvmStatic
        fun getInstance(): PlainDeeplinkHandler_Factory = INSTANCE
    }

    companion object {
        @JvmStatic
        fun create(): PlainDeeplinkHandler_Factory = InstanceHolder.getInstance()

        @JvmStatic
        fun newInstance(): PlainDeeplinkHandler = PlainDeeplinkHandler()
    }
}
