package classroom

import oc.c_2

/**
 * Maps the join payload's wire names, for example externalId onto userId and token onto
 * accessToken.
 */
data class ClassroomJoinRequest(
    @c_2("externalId")
    val userId: Long,
    @c_2("fullName")
    val fullName: String,
    @c_2("proStatus")
    val proStatus: Long,
    @c_2("token")
    val accessToken: String,
    @c_2("email")
    val email: String? = null,
    @c_2("xp")
    val xp: Int?,
    @c_2("profileImageUrl")
    val profileImageUrl : String?,
    @c_2("lastActivity")
    val lastActivity : String,
    @c_2("invitationToken")
    val invitationToken: String?,
    @c_2("provider")
    val provider: String
)
