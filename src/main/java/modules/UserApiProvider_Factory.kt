/*
 * Supplies an api.UserApi by passing the general Retrofit to NetworkModule.provideUserApi, with a
 * null check on the result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideUserApi.
 */
class UserApiProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val retrofitProvider: Provider<retrofit2.Retrofit>
) : Factory<api.UserApi> {
    /**
     * The Retrofit is fetched on every call, and nothing is cached in this factory.
     */
    override fun get(): api.UserApi = provideUserApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, retrofitProvider: Provider<retrofit2.Retrofit>): UserApiProvider_Factory =
            UserApiProvider_Factory(module, retrofitProvider)

        // Throws if the module method returns null.
        @JvmStatic
        fun provideUserApi(module: app.di2.NetworkModule, retrofitProvider: retrofit2.Retrofit): api.UserApi =
            Preconditions.checkNotNullFromProvides(module.provideUserApi(retrofitProvider))
    }
}
