/*
 * Gson unwraps the notification_list JSON array into NotificationDto items.
 */
package app.notification2

import com.google.gson.annotations.SerializedName

data class NotificationListDto(
    @SerializedName("notification_list")
    val notificationList: List<NotificationDto>
)
