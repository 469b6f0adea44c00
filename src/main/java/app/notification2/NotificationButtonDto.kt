/*
 * Gson maps one notification button's JSON object here; its url may be absent.
 */
package app.notification2

import com.google.gson.annotations.SerializedName

data class NotificationButtonDto(
    @SerializedName("button_type")
    val action: String,
    @SerializedName("button_label")
    val label: String,
    @SerializedName("button_url")
    val url: String?
)
