/*
 * Registers a new push token with the server and keeps it in app settings. Nothing runs until the
 * returned cold flow is collected. Each collection reads the stored token, calls the API, saves
 * the new token and emits it.
 */
package app.device

import api.DeviceApi
import api.request.DeviceRegistrationRequest
import app.settings.AppSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class DeviceRepositoryImpl(
    private val appSettingsRepository: AppSettingsRepository,
    private val deviceApi: DeviceApi,
    private val deviceName: String
) : DeviceRepository {

    override fun registerDevice(newToken: String): Flow<String> {
        return flow {
            // The request carries the previously stored token as the old one, so the server can
            // pair it with its replacement.
            deviceApi.registerDevice(
                DeviceRegistrationRequest(
                    newPushToken = newToken,
                    oldPushToken = appSettingsRepository.pushToken.first(),
                    deviceName = deviceName
                )
            )
            // The token is stored only after the API call returns without throwing. If the call
            // fails, the flow errors and the old token stays saved.
            appSettingsRepository.setPushToken(newToken)
            emit(newToken)
        }
    }

}
