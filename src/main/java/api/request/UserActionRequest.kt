/*
 * Sends a user action as two integers, action_type and value.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class UserActionRequest(
    @SerializedName("action_type")
    private val actionType: Int,
    @SerializedName("value")
    private val value: Int
)
