/*
 * Builds a classroom-join action for type 99 from referring parameters parsed with Gson.
 */
package deeplink

import app.deeplink.fromJson
import app.referral.ClassroomJoinReferringParams
import com.google.gson.Gson
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import org.json.JSONObject

class GsonDeeplinkHandler constructor(private val gson: Gson) : DeeplinkHandler {
    override fun handle(referringParams: JSONObject): DeeplinkAction {
        val params = referringParams.fromJson<ClassroomJoinReferringParams>(gson)
        // A classroom code is required, but the invitation token may be null. Without a code, or
        // when fromJson yields null, NothingAction is returned.
        params?.classroomCode?.let {
            return DeeplinkAction.ClassroomJoin(
                classroomCode = it,
                invitationToken = params?.invitationToken
            )
        }

        return DeeplinkAction.NothingAction
    }

    override fun accepts(type: Int) = type == 99
}
