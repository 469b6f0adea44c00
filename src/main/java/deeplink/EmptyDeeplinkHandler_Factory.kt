/*
 * The factory has no inputs, so create() always returns one shared instance held by
 * InstanceHolder, while get() still builds a new handler each time.
 */
package deeplink

import com.belriria.student.feature.deeplink.model.DeeplinkAction
import org.json.JSONObject

/**
 * Dagger's factory of [EmptyDeeplinkHandler] (the form dagger-compiler generates).
 */
class EmptyDeeplinkHandler_Factory : dagger.internal.Factory<EmptyDeeplinkHandler> {
    override fun get(): EmptyDeeplinkHandler = newInstance()

    object InstanceHolder {
        // Initialised when InstanceHolder is first touched, on the first create() call.
        private val INSTANCE = EmptyDeeplinkHandler_Factory()
        @JvmStatic
        fun getInstance(): EmptyDeeplinkHandler_Factory = INSTANCE
    }

    companion object {
        @JvmStatic
        fun create(): EmptyDeeplinkHandler_Factory = InstanceHolder.getInstance()

        @JvmStatic
        fun newInstance(): EmptyDeeplinkHandler = EmptyDeeplinkHandler()
    }
}
