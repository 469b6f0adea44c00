/*
 * Accepts type 12 and returns a Play Store subscriptions redirect action without reading the
 * referring parameters.
 */
package deeplink

import com.belriria.student.feature.deeplink.model.DeeplinkAction
import org.json.JSONObject

class PlainDeeplinkHandler : DeeplinkHandler {
    override fun handle(referringParams: JSONObject): DeeplinkAction {
        return DeeplinkAction.PlayStoreSubscriptionsRedirect
    }

    override fun accepts(type: Int) = type == 12
}
