/*
 * Accepts type 0 and returns NothingAction whatever the referring parameters hold.
 */
package deeplink

import com.belriria.student.feature.deeplink.model.DeeplinkAction
import org.json.JSONObject

class FallbackDeeplinkHandler : DeeplinkHandler {
    override fun handle(referringParams: JSONObject): DeeplinkAction = DeeplinkAction.NothingAction

    override fun accepts(type: Int) = type == 0
}
