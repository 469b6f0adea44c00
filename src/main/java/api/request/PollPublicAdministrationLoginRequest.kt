/*
 * Gson body for polling the public-administration login with its token.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class PollPublicAdministrationLoginRequest(
    @SerializedName("poll_token") private val pollToken: String
)
