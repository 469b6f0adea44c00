/*
 * OkHttp interceptor that adds an Authorization Bearer header to each request. The header value is
 * the stored push token salted by the injected Secret.
 */
package app.di2

import app.settings.AppSettingsRepository
import crypto.Secret
import kotlinx.coroutines.flow.first

class AuthInterceptor(val appSettingsRepository: AppSettingsRepository,
                      val secret: Secret
    )
    : okhttp3.Interceptor {

    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        // runBlocking holds the OkHttp calling thread until the first push token value arrives.
        val deviceToken = kotlinx.coroutines.runBlocking { appSettingsRepository.pushToken.first() }
        // A null token is salted as the empty string, so the header is still set.
        val token = secret.salt(deviceToken ?: "")
        var request = chain.request()
        request = request.newBuilder()
                .header("Authorization", "Bearer $token")
                .build()
        return chain.proceed(request)
    }

}
