/*
 * Gson login body of access token, country code and device name; pushToken is serialized as
 * device_token and may be null.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class DktLoginRequest(
    @SerializedName("access_token")
    private val accessToken: String,
    @SerializedName("country_code")
    private val countryCode: String,
    @SerializedName("device_name")
    private val deviceName: String,
    @SerializedName("device_token")
    private val pushToken: String?
)
