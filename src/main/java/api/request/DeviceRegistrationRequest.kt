/*
 * Gson body registering a device's new push token and name; the old token may be null.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class DeviceRegistrationRequest(
    @SerializedName("device_token")
    private val newPushToken: String,
    @SerializedName("old_device_token") private val oldPushToken: String?,
    @SerializedName("device_name") private val deviceName: String
)
