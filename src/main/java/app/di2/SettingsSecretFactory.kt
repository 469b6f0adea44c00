package app.di2

import crypto.Secret
import app.settings.AppSettingsRepository

/**
 * Builds the auth interceptor from the app settings repository and the secret.
 */
class SettingsSecretFactory(
  private val module: NetworkModule,
  appSettingsRepositoryProvider: tm.d_2<AppSettingsRepository>,
  secretProvider: tm.d_2<Secret>
) : tm.b_2<AuthInterceptor> {
  private val appSettingsRepositoryProvider: ym.a_2<AppSettingsRepository>

  private val secretProvider: ym.a_2<Secret>

  /**
   * Both dependencies are read at build time, so each interceptor holds the instances present when
   * it was built.
   */
  override fun get(): AuthInterceptor {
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
