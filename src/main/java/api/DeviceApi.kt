/*
 * Registers the current device by posting a registration request and maps the reply to a UserDto.
 */
package api

import api.request.DeviceRegistrationRequest
import app.dto.UserDto
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceApi {
    @POST("1/users/register_device")
    suspend fun registerDevice(
        @Body request: DeviceRegistrationRequest
    ): UserDto
}
