/*
 * Creates the ContentApi service from the Retrofit instance through the network module. The
 * Retrofit Provider is resolved on every get() and the module receives that concrete instance, so
 * the API uses whatever base URL and converters that Retrofit carries.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideContentApi.
 */
class ContentApiProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val retrofitProvider: Provider<retrofit2.Retrofit>
) : Factory<api.ContentApi> {
    override fun get(): api.ContentApi = provideContentApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, retrofitProvider: Provider<retrofit2.Retrofit>): ContentApiProvider_Factory =
            ContentApiProvider_Factory(module, retrofitProvider)

        @JvmStatic
        fun provideContentApi(module: app.di2.NetworkModule, retrofitProvider: retrofit2.Retrofit): api.ContentApi =
            Preconditions.checkNotNullFromProvides(module.provideContentApi(retrofitProvider))
    }
}
