package modules

import app.di2.NetworkModule
import app.di2.SettingsSecretFactory
import app.settings.AppSettingsRepository
import crypto.Secret
import dagger.internal.InstanceFactory
import okhttp3.Interceptor

/** The transcription client's headers: the device token, salted by [Secret]. */
fun NetworkModule.provideOpenAIHeadersInterceptor(appSettingsRepository: AppSettingsRepository, secret: Secret): Interceptor =
    SettingsSecretFactory(this, InstanceFactory.create(appSettingsRepository), InstanceFactory.create(secret)).get()
