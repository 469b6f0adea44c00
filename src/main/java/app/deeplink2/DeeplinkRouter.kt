/*
 * Routes a JSON deeplink payload to the first registered parser that accepts its open key, and
 * publishes the result as a state flow. A null payload, a key of -1, or a key no parser accepts
 * each yields NothingAction. Consumers observe deeplinkAction and call clearDeeplinkAction once
 * they have acted.
 */
package app.deeplink2

import com.belriria.student.feature.deeplink.model.DeeplinkAction
import deeplink.DeeplinkHandler as DeeplinkParser
import app.deeplink.parseOpenKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

class DeeplinkRouter(
    private val parsers: Set<@JvmSuppressWildcards DeeplinkParser>
) : DeeplinkHandler {
    private val _deeplinkAction = MutableStateFlow<DeeplinkAction?>(null)

    override fun handleDeeplink(json: JSONObject?) {
        val action =
            if (json == null) {
                DeeplinkAction.NothingAction
            } else {
                // -1 marks a payload without an open key
                if (json.parseOpenKey() != -1) {
                    // Set iteration order decides which parser wins when more than one accepts the
                    // key.
                    parsers.find {
                        it.accepts(json.parseOpenKey())
                    }?.handle(json) ?: DeeplinkAction.NothingAction

                } else {
                    DeeplinkAction.NothingAction
                }
            }

        // StateFlow ignores a value equal to the current one, so repeating an action emits nothing
        // until it is cleared.
        _deeplinkAction.value = action
    }

    override fun clearDeeplinkAction() {
        // Resetting to null lets a later identical action register as a change.
        _deeplinkAction.value = null
    }

    override val deeplinkAction: StateFlow<DeeplinkAction?> = _deeplinkAction.asStateFlow()
}
