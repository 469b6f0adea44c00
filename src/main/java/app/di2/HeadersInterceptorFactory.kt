package app.di2

import app.data.user.UserDao
import app.model.BuildFlavor
import app.settings.AppSettingsRepository
import app.settings.AppSettingsRepositoryFactory

class HeadersInterceptorFactory(private val module: NetworkModule
                                , deviceNameProvider: tm.d_2<String>
                                , osVersionProvider: tm.d_2<String>
                                , ipAddressProvider: tm.d_2<String>
                                , packageNameProvider: tm.d_2<String>
                                , appVersionProvider: tm.d_2<String>
                                , isPowerSaveModeProvider: tm.d_2<Boolean>
                                , buildFlavorProvider: tm.d_2<BuildFlavor>
                                , userDaoProvider: tm.d_2<UserDao>
                                , appSettingsRepositoryProvider: AppSettingsRepositoryFactory) : tm.b_2<HeadersInterceptor> {



     private val deviceNameProvider: ym.a_2<String> = deviceNameProvider
     private val osVersionProvider: ym.a_2<String> = osVersionProvider
     private val ipAddressProvider: ym.a_2<String> = ipAddressProvider
     private val packageNameProvider: ym.a_2<String> = packageNameProvider
     private val appVersionProvider: ym.a_2<String> = appVersionProvider

    private val isPowerSaveModeProvider: ym.a_2<Boolean> = isPowerSaveModeProvider
    private val buildFlavorProvider: ym.a_2<BuildFlavor> = buildFlavorProvider

    private val userDaoProvider: ym.a_2<UserDao> = userDaoProvider

 /**
  * Narrowed by an unchecked cast; a factory yielding another type fails only at get time.
  */
 @Suppress("UNCHECKED_CAST")
 private val appSettingsRepositoryProvider: ym.a_2<AppSettingsRepository> = appSettingsRepositoryProvider as ym.a_2<AppSettingsRepository>

    override fun get(): HeadersInterceptor {
        // These five values are read once and fixed for the interceptor's lifetime.
        val deviceName = deviceNameProvider.get()
        val osVersion = osVersionProvider.get()
        val ipAddress = ipAddressProvider.get()
        val packageName = packageNameProvider.get()
        val appVersion = appVersionProvider.get()

        // The interceptor reads these two on every request, so it gets the providers themselves
        val isPowerSave = isPowerSaveModeProvider
        val flavor = buildFlavorProvider

        // Resolved once here; the interceptor reuses this dao and repository for every request.
        val userDao = userDaoProvider.get()
        val appSettingsRepository = appSettingsRepositoryProvider.get()

        return HeadersInterceptor(appSettingsRepository, userDao, packageName, appVersion, deviceName, ipAddress, osVersion
            , isPowerSave, flavor)
    }
}
