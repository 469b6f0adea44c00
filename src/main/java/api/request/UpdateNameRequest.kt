/*
 * Carries a first and last name, each defaulting to null so a caller may set only one.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class UpdateNameRequest(
    @SerializedName("first_name")
    private val firstName: String? = null,
    @SerializedName("last_name")
    private val lastName: String? = null,
)
