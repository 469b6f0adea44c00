/*
 * Builds an OkHttp Interceptor from nine inputs: five Strings, a Boolean power-save flag, the
 * BuildFlavor, the UserDao and the AppSettingsRepository. get() resolves every Provider in
 * declaration order and passes the values unchanged to NetworkModule.provideHeadersInterceptor.
 * Because the interceptor is built once per get(), the String and Boolean values are fixed at that
 * moment, while the UserDao and repository are passed as objects rather than values.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideHeadersInterceptor.
 */
class HeadersInterceptorProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val deviceNameProvider: Provider<String>,
    private val osVersionHeaderProvider: Provider<String>,
    private val ipAddressProvider: Provider<String>,
    private val packageNameProvider: Provider<String>,
    private val appVersionProvider: Provider<String>,
    private val isPowerSaveModeProvider: Provider<Boolean>,
    private val flavorProvider: Provider<app.model.BuildFlavor>,
    private val userDaoProvider: Provider<app.data.user.UserDao>,
    private val appSettingsRepositoryImplProvider: Provider<out app.settings.AppSettingsRepository>
) : Factory<okhttp3.Interceptor> {
    /**
     * Five parameters share the type String, so only their positions match each Provider to the
     * module's parameter. Swapping two of them would still compile and would pass, for example,
     * the IP address where the device name belongs.
     */
    override fun get(): okhttp3.Interceptor = provideHeadersInterceptor(module, deviceNameProvider.get(), osVersionHeaderProvider.get(), ipAddressProvider.get(), packageNameProvider.get(), appVersionProvider.get(), isPowerSaveModeProvider.get(), flavorProvider.get(), userDaoProvider.get(), appSettingsRepositoryImplProvider.get())

    companion object {
        // The last parameter accepts Provider<out AppSettingsRepository>, so a Provider typed to
        // any implementing class can be passed without a cast.
        @JvmStatic
        fun create(module: app.di2.NetworkModule, deviceNameProvider: Provider<String>, osVersionHeaderProvider: Provider<String>, ipAddressProvider: Provider<String>, packageNameProvider: Provider<String>, appVersionProvider: Provider<String>, isPowerSaveModeProvider: Provider<Boolean>, flavorProvider: Provider<app.model.BuildFlavor>, userDaoProvider: Provider<app.data.user.UserDao>, appSettingsRepositoryImplProvider: Provider<out app.settings.AppSettingsRepository>): HeadersInterceptorProvider_Factory =
            HeadersInterceptorProvider_Factory(module, deviceNameProvider, osVersionHeaderProvider, ipAddressProvider, packageNameProvider, appVersionProvider, isPowerSaveModeProvider, flavorProvider, userDaoProvider, appSettingsRepositoryImplProvider)

        // A null Interceptor from the module throws here.
        @JvmStatic
        fun provideHeadersInterceptor(module: app.di2.NetworkModule, deviceNameProvider: String, osVersionHeaderProvider: String, ipAddressProvider: String, packageNameProvider: String, appVersionProvider: String, isPowerSaveModeProvider: Boolean, flavorProvider: app.model.BuildFlavor, userDaoProvider: app.data.user.UserDao, appSettingsRepositoryImplProvider: app.settings.AppSettingsRepository): okhttp3.Interceptor =
            Preconditions.checkNotNullFromProvides(module.provideHeadersInterceptor(deviceNameProvider, osVersionHeaderProvider, ipAddressProvider, packageNameProvider, appVersionProvider, isPowerSaveModeProvider, flavorProvider, userDaoProvider, appSettingsRepositoryImplProvider))
    }
}
