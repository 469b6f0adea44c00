/*
 * Dagger factory for NotificationApi. get() reads the bound Retrofit and passes it to
 * NetworkModule.provideNotificationApi, which builds the API through RetrofitServiceProviderH. The
 * static helper rejects a null result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideNotificationApi.
 */
class NotificationApiProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val retrofitProvider: Provider<retrofit2.Retrofit>
) : Factory<api.NotificationApi> {
    /**
     * Each call asks the module again, using whichever Retrofit the component binds to
     * retrofitProvider.
     */
    override fun get(): api.NotificationApi = provideNotificationApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, retrofitProvider: Provider<retrofit2.Retrofit>): NotificationApiProvider_Factory =
            NotificationApiProvider_Factory(module, retrofitProvider)

        @JvmStatic
        fun provideNotificationApi(module: app.di2.NetworkModule, retrofitProvider: retrofit2.Retrofit): api.NotificationApi =
            Preconditions.checkNotNullFromProvides(module.provideNotificationApi(retrofitProvider))
    }
}
