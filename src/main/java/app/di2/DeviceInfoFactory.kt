/*
 * Assembles an AppHeaderInterceptor from six injected strings and the AppSettingsRepository; get()
 * reads every provider in a fixed order on each call, so each call yields a new interceptor built
 * from whatever the providers return at that moment.
 */
package app.di2

import app.settings.AppSettingsRepository
import dagger.internal.Factory
import javax.inject.Provider

class DeviceInfoFactory(
  private val module: NetworkModule,
  classroomApiKeyProvider: dagger.internal.Provider<String>,
  deviceNameProvider: dagger.internal.Provider<String>,
  osVersionProvider: dagger.internal.Provider<String>,
  ipAddressProvider: dagger.internal.Provider<String>,
  packageNameProvider: dagger.internal.Provider<String>,
  appVersionProvider: dagger.internal.Provider<String>,
  appSettingsRepositoryProvider: dagger.internal.Provider<AppSettingsRepository>,
) : Factory<Any> {
  /**
   * All six string providers share the type String, so only their constructor position tells them
   * apart; swapping two arguments still compiles.
   */
  private val classroomApiKeyProvider: Provider<String> = classroomApiKeyProvider
  private val deviceNameProvider: Provider<String> = deviceNameProvider
  private val osVersionProvider: Provider<String> = osVersionProvider
  private val ipAddressProvider: Provider<String> = ipAddressProvider
  private val packageNameProvider: Provider<String> = packageNameProvider
  private val appVersionProvider: Provider<String> = appVersionProvider
  private val appSettingsRepositoryProvider: Provider<AppSettingsRepository> = appSettingsRepositoryProvider

  override fun get(): Any {
    val classroomApiKey = classroomApiKeyProvider.get()
    val deviceName = deviceNameProvider.get()
    val osVersion = osVersionProvider.get()
    val ipAddress = ipAddressProvider.get()
    val packageName = packageNameProvider.get()
    val appVersion = appVersionProvider.get()
    val appSettingsRepository = appSettingsRepositoryProvider.get()
    // Named arguments bind each value to its parameter, so the interceptor's parameter order need
    // not match the order of the reads above.
    return AppHeaderInterceptor(
        packageName = packageName,
        appVersion = appVersion,
        deviceName = deviceName,
        ipAddress = ipAddress,
        osVersion = osVersion,
        classroomApiKey = classroomApiKey,
        appSettingsRepository = appSettingsRepository,
    )
  }
}
