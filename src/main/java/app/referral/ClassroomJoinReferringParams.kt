/*
 * Gson-mapped referral parameters for joining a classroom by code, with an optional invitation
 * token.
 */
package app.referral

import com.google.gson.annotations.SerializedName

data class ClassroomJoinReferringParams(
    @SerializedName("code")
    var classroomCode: String,
    @SerializedName("invitationToken")
    var invitationToken: String?
)
