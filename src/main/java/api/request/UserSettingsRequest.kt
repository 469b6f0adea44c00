/*
 * Sends a map of setting names to on/off flags under the key option.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class UserSettingsRequest(
    @SerializedName("option")
    private val settings: Map<String, Boolean>
)
