/*
 * Follows dagger's factory shape: create() wraps three providers, get() reads all three and passes
 * them to newInstance, and newInstance is the single place that calls the DeviceRepositoryImpl
 * constructor. The arguments go in a fixed order, settings repository, then API, then device name,
 * matching that constructor.
 */
package app.device

import api.DeviceApi
import api.request.DeviceRegistrationRequest
import app.settings.AppSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Dagger's factory of [DeviceRepositoryImpl] (the form dagger-compiler generates).
 */
class DeviceRepositoryImpl_Factory(
    private val appSettingsRepositoryProvider: javax.inject.Provider<out AppSettingsRepository>,
    private val deviceApiProvider: javax.inject.Provider<out DeviceApi>,
    private val deviceNameProvider: javax.inject.Provider<out String>
) : dagger.internal.Factory<DeviceRepositoryImpl> {
    /**
     * The providers are read again on every get(), so nothing is cached here.
     */
    override fun get(): DeviceRepositoryImpl = newInstance(appSettingsRepositoryProvider.get(), deviceApiProvider.get(), deviceNameProvider.get())

    companion object {
        @JvmStatic
        fun create(appSettingsRepositoryProvider: javax.inject.Provider<out AppSettingsRepository>, deviceApiProvider: javax.inject.Provider<out DeviceApi>, deviceNameProvider: javax.inject.Provider<out String>): DeviceRepositoryImpl_Factory =
            DeviceRepositoryImpl_Factory(appSettingsRepositoryProvider, deviceApiProvider, deviceNameProvider)

        @JvmStatic
        fun newInstance(appSettingsRepository: AppSettingsRepository, deviceApi: DeviceApi, deviceName: String): DeviceRepositoryImpl =
            DeviceRepositoryImpl(appSettingsRepository, deviceApi, deviceName)
    }
}
