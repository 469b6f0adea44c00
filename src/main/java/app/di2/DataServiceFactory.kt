package app.di2

import api.DeviceApi
import app.util2.MiscUtils
import pr.Retrofit
import tm.Factory
import ym.Provider

/**
 * Creates the DeviceApi Retrofit service from the injected Retrofit instance.
 */
class DataServiceFactory(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<DeviceApi> {

    override fun get(): DeviceApi {
        val retrofit = retrofitProvider.get()
        return MiscUtils.checkProvidesNotNull(retrofit.create(DeviceApi::class.java))
    }

}
