/*
 * Builds an AuthInterceptor from the current AppSettingsRepository and Secret, fetching both from
 * their providers on each get() call.
 */
package app.di2

import crypto.Secret
import app.settings.AppSettingsRepository

class SettingsSecretFactory(
  private val module: NetworkModule,
  appSettingsRepositoryProvider: dagger.internal.Provider<AppSettingsRepository>,
  secretProvider: dagger.internal.Provider<Secret>
) : dagger.internal.Factory<AuthInterceptor> {
  private val appSettingsRepositoryProvider: javax.inject.Provider<AppSettingsRepository>

  private val secretProvider: javax.inject.Provider<Secret>

  override fun get(): AuthInterceptor {
    // No null check runs here, and a new interceptor is created on each call.
    return AuthInterceptor(
        appSettingsRepositoryProvider.get(),
        secretProvider.get()
    )
  }

  init {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider
    this.secretProvider = secretProvider
  }
}
