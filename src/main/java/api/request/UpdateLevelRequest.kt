/*
 * Carries the user's level as an integer under the key user_level.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class UpdateLevelRequest(
    @SerializedName("user_level")
    private val userLevel: Int
)
