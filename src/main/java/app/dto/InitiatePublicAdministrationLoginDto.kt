/*
 * Carries the poll token that Gson reads from the JSON key poll_token.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class InitiatePublicAdministrationLoginDto(
    @SerializedName("poll_token")
    val pollToken: String
)
