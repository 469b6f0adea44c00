/*
 * Gson-mapped redirect referral parameters: a required idp_id_token, plus optional
 * dkt_assignment_id and lesson_id values.
 */
package app.referral

import com.google.gson.annotations.SerializedName

data class DktRedirectReferringParams(
    @SerializedName("idp_id_token")
    var idpIdToken: String,

    @SerializedName("dkt_assignment_id")
    var dktAssignmentId: Long?,

    @SerializedName("lesson_id")
    var lessonId: Long?
)
