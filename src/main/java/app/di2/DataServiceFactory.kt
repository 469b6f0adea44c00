/*
 * Produces the DeviceApi client by having the Retrofit instance from its provider generate an
 * implementation of that interface on each get() call.
 */
package app.di2

import api.DeviceApi
import app.util2.MiscUtils
import retrofit2.Retrofit
import dagger.internal.Factory
import javax.inject.Provider

class DataServiceFactory(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<DeviceApi> {

    override fun get(): DeviceApi {
        val retrofit = retrofitProvider.get()
        return MiscUtils.checkProvidesNotNull(retrofit.create(DeviceApi::class.java))
    }

}
