/*
 * Creates the DeviceApi service from Retrofit through the network module, with a fresh call to the
 * Retrofit Provider and to the module on each get(). Any scoping applied around this factory
 * decides whether callers share one service object.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideDeviceApi.
 */
class DeviceApiProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val retrofitProvider: Provider<retrofit2.Retrofit>
) : Factory<api.DeviceApi> {
    override fun get(): api.DeviceApi = provideDeviceApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, retrofitProvider: Provider<retrofit2.Retrofit>): DeviceApiProvider_Factory =
            DeviceApiProvider_Factory(module, retrofitProvider)

        // Throws if the module returns null.
        @JvmStatic
        fun provideDeviceApi(module: app.di2.NetworkModule, retrofitProvider: retrofit2.Retrofit): api.DeviceApi =
            Preconditions.checkNotNullFromProvides(module.provideDeviceApi(retrofitProvider))
    }
}
