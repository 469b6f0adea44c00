/*
 * Factory that builds a HeadersInterceptor for the injection graph. Each get call resolves the
 * five device and app strings, the UserDao and the settings repository, then passes them to a new
 * interceptor. The power-save and build flavor providers are handed over unresolved, so the
 * interceptor reads them fresh on each request.
 */
package app.di2

import app.data.user.UserDao
import app.model.BuildFlavor
import app.settings.AppSettingsRepository
import app.settings.AppSettingsRepositoryImpl_Factory

internal class HeadersInterceptorFactory(private val module: NetworkModule
                                , deviceNameProvider: dagger.internal.Provider<String>
                                , osVersionProvider: dagger.internal.Provider<String>
                                , ipAddressProvider: dagger.internal.Provider<String>
                                , packageNameProvider: dagger.internal.Provider<String>
                                , appVersionProvider: dagger.internal.Provider<String>
                                , isPowerSaveModeProvider: dagger.internal.Provider<Boolean>
                                , buildFlavorProvider: dagger.internal.Provider<BuildFlavor>
                                , userDaoProvider: dagger.internal.Provider<UserDao>
                                , appSettingsRepositoryProvider: AppSettingsRepositoryImpl_Factory) : dagger.internal.Factory<HeadersInterceptor> {



     private val deviceNameProvider: javax.inject.Provider<String> = deviceNameProvider
     private val osVersionProvider: javax.inject.Provider<String> = osVersionProvider
     private val ipAddressProvider: javax.inject.Provider<String> = ipAddressProvider
     private val packageNameProvider: javax.inject.Provider<String> = packageNameProvider
     private val appVersionProvider: javax.inject.Provider<String> = appVersionProvider

    private val isPowerSaveModeProvider: javax.inject.Provider<Boolean> = isPowerSaveModeProvider
    private val buildFlavorProvider: javax.inject.Provider<BuildFlavor> = buildFlavorProvider

    private val userDaoProvider: javax.inject.Provider<UserDao> = userDaoProvider

 /**
  * The unchecked cast is checked at runtime only against Provider itself. A factory that yields
  * something other than an AppSettingsRepository would fail with a ClassCastException only when
  * its value is used.
  */
 @Suppress("UNCHECKED_CAST")
 private val appSettingsRepositoryProvider: javax.inject.Provider<AppSettingsRepository> = appSettingsRepositoryProvider as javax.inject.Provider<AppSettingsRepository>

    override fun get(): HeadersInterceptor {
        // These are resolved once per built interceptor, which then sends whatever the providers
        // returned at that moment.
        val deviceName = deviceNameProvider.get()
        val osVersion = osVersionProvider.get()
        val ipAddress = ipAddressProvider.get()
        val packageName = packageNameProvider.get()
        val appVersion = appVersionProvider.get()

        // The interceptor reads these two on every request, so it gets the providers themselves
        val isPowerSave = isPowerSaveModeProvider
        val flavor = buildFlavorProvider

        val userDao = userDaoProvider.get()
        val appSettingsRepository = appSettingsRepositoryProvider.get()

        // Argument order must match HeadersInterceptor's constructor: repository, DAO, package
        // name, app version, device name, IP address, OS version. The five strings share one type,
        // so swapping two of them would still compile.
        return HeadersInterceptor(appSettingsRepository, userDao, packageName, appVersion, deviceName, ipAddress, osVersion
            , isPowerSave, flavor)
    }
}
