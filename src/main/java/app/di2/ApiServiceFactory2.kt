/*
 * Builds the ContentApi client for injection by asking the Retrofit provider on each get() call
 * for a Retrofit-generated implementation of that interface.
 */
package app.di2

import api.ContentApi
import app.util2.MiscUtils
import retrofit2.Retrofit
import dagger.internal.Factory
import javax.inject.Provider

class ApiServiceFactory2(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<ContentApi> {

    override fun get(): ContentApi {
        val retrofit = retrofitProvider.get()
        return MiscUtils.checkProvidesNotNull(retrofit.create(ContentApi::class.java))
    }

}
