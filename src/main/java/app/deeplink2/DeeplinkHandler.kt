/*
 * Contract for turning an optional JSON payload into a deeplink action that observers read, then
 * clear.
 */
package app.deeplink2

import com.belriria.student.feature.deeplink.model.DeeplinkAction
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

interface DeeplinkHandler {

    fun handleDeeplink(json: JSONObject?)

    fun clearDeeplinkAction()

    val deeplinkAction: StateFlow<DeeplinkAction?>
}
