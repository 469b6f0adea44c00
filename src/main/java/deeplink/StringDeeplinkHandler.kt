/*
 * Produces a public-administration login action for type 908 from an auth token parsed out of the
 * referring parameters.
 */
package deeplink

import app.deeplink.fromJson
import app.referral.PublicAdministrationReferringParams
import com.google.gson.Gson
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import org.json.JSONObject

class StringDeeplinkHandler constructor(private val gson: Gson) : DeeplinkHandler {
    override fun handle(referringParams: JSONObject): DeeplinkAction {
        // Returns NothingAction when fromJson yields null or the parsed parameters carry no auth
        // token.
        referringParams.fromJson<PublicAdministrationReferringParams>(gson)?.publicAdministrationAuthToken?.let {
            return DeeplinkAction.PublicAdministrationLogin(
                authToken = it
            )
        }

        return DeeplinkAction.NothingAction
    }

    override fun accepts(type: Int) = type == 908
}
