package app.di2

import app.settings.AppSettingsRepository
import crypto.Secret

class AuthInterceptor(val appSettingsRepository: AppSettingsRepository,
                      val secret: Secret
    )
    : okhttp3.Interceptor {

    override fun a(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        val deviceToken = iq.g_2.e { appSettingsRepository.deviceToken() }
        // A missing device token is salted as an empty string, so a header is always sent.
        val token = secret.salt(deviceToken ?: "")
        var request = chain.l()
        // Any Authorization header already on the request is replaced by this bearer value.
        request = okhttp3.Request.Builder(request)
                .b("Authorization", "Bearer $token")
                .a()
        return chain.j(request)
    }

}
