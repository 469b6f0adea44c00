/*
 * Retrofit endpoints that list notifications and mark one as read; the read call returns Any, so
 * its response body is not mapped to a specific type.
 */
package api

import app.notification2.NotificationListDto
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationApi {

    @POST("2/notifications/{notificationId}/read")
    suspend fun markNotificationRead(
        @Path("notificationId") notificationId: Long
    ): Any

    /**
     * When scope is null, Retrofit leaves the scopes parameter out of the URL entirely.
     */
    @GET("2/notifications/list")
    suspend fun getNotifications(
        @Query("scopes") scope: String?
    ): NotificationListDto
}
