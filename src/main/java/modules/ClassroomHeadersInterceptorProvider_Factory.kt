/*
 * Dagger factory for the OkHttp interceptor used on classroom requests. create only stores the
 * module and seven providers; get then pulls the API key, device name, OS version header, IP
 * address, package name, app version and settings repository, and passes them positionally to the
 * module. Nothing is cached here, so each get builds the interceptor from the values current at
 * that moment.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideClassroomHeadersInterceptor.
 */
class ClassroomHeadersInterceptorProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val classroomApiKeyProvider: Provider<String>,
    private val deviceNameProvider: Provider<String>,
    private val osVersionHeaderProvider: Provider<String>,
    private val ipAddressProvider: Provider<String>,
    private val packageNameProvider: Provider<String>,
    private val appVersionProvider: Provider<String>,
    private val appSettingsRepositoryImplProvider: Provider<out app.settings.AppSettingsRepository>
) : Factory<okhttp3.Interceptor> {
    /**
     * Six of the values are Strings, so swapping two of them in this argument list would still
     * compile but hand the module the wrong value. Keep the order identical to
     * provideClassroomHeadersInterceptor's parameters.
     */
    override fun get(): okhttp3.Interceptor = provideClassroomHeadersInterceptor(module, classroomApiKeyProvider.get(), deviceNameProvider.get(), osVersionHeaderProvider.get(), ipAddressProvider.get(), packageNameProvider.get(), appVersionProvider.get(), appSettingsRepositoryImplProvider.get())

    companion object {
        // The repository provider is declared Provider<out AppSettingsRepository>, so a provider
        // of any implementation fits without a cast.
        @JvmStatic
        fun create(module: app.di2.NetworkModule, classroomApiKeyProvider: Provider<String>, deviceNameProvider: Provider<String>, osVersionHeaderProvider: Provider<String>, ipAddressProvider: Provider<String>, packageNameProvider: Provider<String>, appVersionProvider: Provider<String>, appSettingsRepositoryImplProvider: Provider<out app.settings.AppSettingsRepository>): ClassroomHeadersInterceptorProvider_Factory =
            ClassroomHeadersInterceptorProvider_Factory(module, classroomApiKeyProvider, deviceNameProvider, osVersionHeaderProvider, ipAddressProvider, packageNameProvider, appVersionProvider, appSettingsRepositoryImplProvider)

        // A null interceptor from the module throws NullPointerException before it reaches the
        // OkHttp client.
        @JvmStatic
        fun provideClassroomHeadersInterceptor(module: app.di2.NetworkModule, classroomApiKeyProvider: String, deviceNameProvider: String, osVersionHeaderProvider: String, ipAddressProvider: String, packageNameProvider: String, appVersionProvider: String, appSettingsRepositoryImplProvider: app.settings.AppSettingsRepository): okhttp3.Interceptor =
            Preconditions.checkNotNullFromProvides(module.provideClassroomHeadersInterceptor(classroomApiKeyProvider, deviceNameProvider, osVersionHeaderProvider, ipAddressProvider, packageNameProvider, appVersionProvider, appSettingsRepositoryImplProvider))
    }
}
