/*
 * Creates the ExpressionApi service from the default Retrofit through the network module, the same
 * route the ContentApi and DeviceApi factories take. get() resolves Retrofit, calls the module and
 * rejects a null result with an exception, and it repeats all three steps on every call.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideExpressionApi.
 */
class ExpressionApiProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val retrofitProvider: Provider<retrofit2.Retrofit>
) : Factory<api.ExpressionApi> {
    override fun get(): api.ExpressionApi = provideExpressionApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, retrofitProvider: Provider<retrofit2.Retrofit>): ExpressionApiProvider_Factory =
            ExpressionApiProvider_Factory(module, retrofitProvider)

        @JvmStatic
        fun provideExpressionApi(module: app.di2.NetworkModule, retrofitProvider: retrofit2.Retrofit): api.ExpressionApi =
            Preconditions.checkNotNullFromProvides(module.provideExpressionApi(retrofitProvider))
    }
}
