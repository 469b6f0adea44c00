/*
 * Supplies an api.SettingsApi by passing the general Retrofit to
 * NetworkModule.provideUserSettingsApi and rejecting a null result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideUserSettingsApi.
 */
class UserSettingsApiProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val retrofitProvider: Provider<retrofit2.Retrofit>
) : Factory<api.SettingsApi> {
    /**
     * The Retrofit is fetched on every call, so any reuse depends on the provider's scope.
     */
    override fun get(): api.SettingsApi = provideUserSettingsApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, retrofitProvider: Provider<retrofit2.Retrofit>): UserSettingsApiProvider_Factory =
            UserSettingsApiProvider_Factory(module, retrofitProvider)

        // A null API from the module throws here.
        @JvmStatic
        fun provideUserSettingsApi(module: app.di2.NetworkModule, retrofitProvider: retrofit2.Retrofit): api.SettingsApi =
            Preconditions.checkNotNullFromProvides(module.provideUserSettingsApi(retrofitProvider))
    }
}
