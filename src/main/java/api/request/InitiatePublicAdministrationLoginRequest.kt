/*
 * Gson body sending the public-administration token under the key auth.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class InitiatePublicAdministrationLoginRequest(
    @SerializedName("auth") private val publicAdministrationAuthToken: String
)
