/*
 * Produces the interceptor that NetworkModule.provideOpenAIHeadersInterceptor builds from the app
 * settings repository and a crypto.Secret. get() resolves the repository first and then the
 * secret, and hands both to the static provide method. That method calls the module and throws if
 * it returns null.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideOpenAIHeadersInterceptor.
 */
class OpenAIHeadersInterceptorProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val appSettingsRepositoryImplProvider: Provider<out app.settings.AppSettingsRepository>,
    private val secretProvider: Provider<crypto.Secret>
) : Factory<okhttp3.Interceptor> {
    /**
     * The repository provider is typed Provider<out AppSettingsRepository>, so a provider of any
     * subtype can be passed in.
     */
    override fun get(): okhttp3.Interceptor = provideOpenAIHeadersInterceptor(module, appSettingsRepositoryImplProvider.get(), secretProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, appSettingsRepositoryImplProvider: Provider<out app.settings.AppSettingsRepository>, secretProvider: Provider<crypto.Secret>): OpenAIHeadersInterceptorProvider_Factory =
            OpenAIHeadersInterceptorProvider_Factory(module, appSettingsRepositoryImplProvider, secretProvider)

        // Static path for callers that already hold both values; checkNotNullFromProvides turns a
        // null module result into a NullPointerException.
        @JvmStatic
        fun provideOpenAIHeadersInterceptor(module: app.di2.NetworkModule, appSettingsRepositoryImplProvider: app.settings.AppSettingsRepository, secretProvider: crypto.Secret): okhttp3.Interceptor =
            Preconditions.checkNotNullFromProvides(module.provideOpenAIHeadersInterceptor(appSettingsRepositoryImplProvider, secretProvider))
    }
}
