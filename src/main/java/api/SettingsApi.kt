/*
 * Reads and writes user settings at a single path, 1/users/settings: the GET returns the stored
 * settings, and the POST sends a UserSettingsRequest and maps the reply to a UserSettingsDto.
 */
package api

import api.request.UserSettingsRequest
import app.dto.UserSettingsDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SettingsApi {

    @POST("1/users/settings")
    suspend fun updateSettings(@Body request: UserSettingsRequest): UserSettingsDto

    @GET("1/users/settings")
    suspend fun getSettings(): UserSettingsDto
}
