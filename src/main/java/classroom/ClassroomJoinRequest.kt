/*
 * Gson request body for joining a classroom. SerializedName sets the JSON keys, so userId is sent
 * as externalId and accessToken as token. With Gson's default settings, null fields are left out.
 */
package classroom

import com.google.gson.annotations.SerializedName

data class ClassroomJoinRequest(
    @SerializedName("externalId")
    val userId: Long,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("proStatus")
    val proStatus: Long,
    @SerializedName("token")
    val accessToken: String,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("xp")
    val xp: Int?,
    @SerializedName("profileImageUrl")
    val profileImageUrl : String?,
    @SerializedName("lastActivity")
    val lastActivity : String,
    @SerializedName("invitationToken")
    val invitationToken: String?,
    @SerializedName("provider")
    val provider: String
)
