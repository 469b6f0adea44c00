/*
 * Accepts type 2 and returns a shop redirect without reading the referring parameters.
 */
package deeplink

import com.belriria.student.feature.deeplink.model.DeeplinkAction
import org.json.JSONObject

class EmptyDeeplinkHandler : DeeplinkHandler {
    override fun handle(referringParams: JSONObject): DeeplinkAction = DeeplinkAction.ShopRedirect

    override fun accepts(type: Int) = type == 2
}
