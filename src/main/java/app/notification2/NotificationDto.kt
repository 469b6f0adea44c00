/*
 * Gson maps one notification's JSON object here; subject, message, buttons and sales_position may
 * be absent and arrive as null, while id and notification_type are declared non-null.
 */
package app.notification2

import app.billing.dto.SalesInfoDto
import com.google.gson.annotations.SerializedName

data class NotificationDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("notification_type")
    val type: Int,
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("buttons")
    val buttons: List<NotificationButtonDto>?,
    @SerializedName("sales_position")
    val salesInfo: SalesInfoDto?
)
