/*
 * Gson-mapped referral parameters holding one token read from the authentication key.
 */
package app.referral

import com.google.gson.annotations.SerializedName

data class PublicAdministrationReferringParams(
    @SerializedName("authentication")
    var publicAdministrationAuthToken: String
)
