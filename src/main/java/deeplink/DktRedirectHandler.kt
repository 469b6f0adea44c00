/*
 * Parses the referring parameters with Gson into redirect parameters for type 909, and builds a
 * DktRedirect action only when an IdP ID token is present.
 */
package deeplink

import app.deeplink.fromJson
import app.referral.DktRedirectReferringParams
import com.google.gson.Gson
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import org.json.JSONObject

class DktRedirectHandler constructor(private val gson: Gson) : DeeplinkHandler {
    override fun handle(referringParams: JSONObject): DeeplinkAction {
        val params = referringParams.fromJson<DktRedirectReferringParams>(gson)
        // Only the ID token is required, so the assignment and lesson IDs pass through even when
        // null. If fromJson yields null or the token is absent, NothingAction is returned.
        params?.idpIdToken?.let { idpIdToken ->
            return DeeplinkAction.DktRedirect(
                idpIdToken = idpIdToken,
                dktAssignmentId = params?.dktAssignmentId,
                lessonId = params?.lessonId
            )
        }

        return DeeplinkAction.NothingAction
    }

    override fun accepts(type: Int) = type == 909
}
